/*
 * Binds SortBean items to a left-hand column and moves a single selected flag between rows.
 * setSelectedPosition clears the old row's flag, sets the new one and asks for both rows to be
 * redrawn; LeftViewHolder then styles each row from that flag.
 */
package cc.fenvatec.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.fenvatec.bean.response.SortBean;

import com.jvzynb.tpd.R;

import np.NPFog;

public class LeftAdapter extends SimpleRecyclerAdapter<SortBean> {
    /**
     * Index of the row flagged last; it starts at 0, so the first call clears item 0 even if it
     * was never set, and the list must not be empty.
     */
    private int mSelectedPosition;

    public void setSelectedPosition(int position) {
        mListData.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);
        mListData.get(position).isSelected = true;
        notifyItemChanged(position);
        mSelectedPosition = position;
    }

    @NonNull
    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(NPFog.d(R.layout.sort_item_left_adapter), parent, false), this);
    }
}
