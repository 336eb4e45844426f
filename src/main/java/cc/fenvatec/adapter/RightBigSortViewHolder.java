/*
 * Draws a header row for the right column. Only the SortItem's name is shown and isSelected is
 * ignored, so these rows never change look on selection.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.SortItem;

import com.jvzynb.tpd.R;

import np.NPFog;

public class RightBigSortViewHolder extends SimpleViewHolder<SortItem> {

    TextView tvTitle;
    public RightBigSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        tvTitle = itemView.findViewById(NPFog.d(R.id.zxing_barcode_surface));
    }

    @Override
    protected void refreshView(SortItem data) {
        tvTitle.setText(data.name);
    }
}
