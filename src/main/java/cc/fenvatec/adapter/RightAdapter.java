/*
 * Binds SortItem rows for the right-hand column in two row kinds, chosen by each item's own
 * viewType. setSelectedPosition moves the selected flag, redraws both affected rows and records
 * the new position in App's history.
 */
package cc.fenvatec.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.SortItem;
import cc.fenvatec.bean.cms.TVHistory;

import com.jvzynb.tpd.R;

public class RightAdapter extends SimpleRecyclerAdapter<SortItem> {
    String TAG = "RightAdapter";

    @Override
    public int getItemViewType(int position) {
        return mListData.get(position).viewType;
    }

    public void setSelectedPosition(int position) {
        // The previous selection is read from App.getSortState().rightIndex, not kept here. With
        // no sort state it falls back to row 0, so the list must hold at least one item.
        int oldPosition = 0;
        if (App.getSortState() != null) {
            oldPosition = App.getSortState().rightIndex;
        }
        mListData.get(oldPosition).isSelected = false;
        notifyItemChanged(oldPosition);
        mListData.get(position).isSelected = true;
        notifyItemChanged(position);
        // Records every call, including reselecting the row that is already selected.
        App.recordHistory(new TVHistory(position));
        Log.d(TAG, "setSelectedPosition: " + position);
    }

    @NonNull
    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 gets the big-sort header row; any other value, for example 1, gets the small
        // row.
        if (viewType == 0) {
            return new RightBigSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_big_sort, parent, false), this);
        }
        return new RightSmallSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_small_sort, parent, false), this);
    }
}
