/*
 * Draws a small right-column row: the SortItem's name in a text view whose colour follows
 * isSelected. RightAdapter.setSelectedPosition flips that flag and then requests the rebind that
 * lands here.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.SortItem;

import com.jvzynb.tpd.R;

import np.NPFog;

public class RightSmallSortViewHolder extends SimpleViewHolder<SortItem> {
    private TextView textView;

    public RightSmallSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        textView = itemView.findViewById(NPFog.d(R.id.weeldialog_linear));
    }

    @Override
    protected void refreshView(SortItem data) {
        textView.setText(data.name);
        // Colour is set in both branches so a recycled holder never carries over a stale
        // highlight.
        if (data.isSelected == true) {
            textView.setTextColor(getContext().getResources().getColor(NPFog.d(R.color.tt_appdownloader_s8)));
        } else {
            textView.setTextColor(getContext().getResources().getColor(NPFog.d(R.color.design_dark_default_color_secondary_variant)));
        }
    }
}
