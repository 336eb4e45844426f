/*
 * Draws one left-column row from a SortBean: the big-sort name as text, plus an indicator view and
 * a text colour that follow the item's isSelected flag. LeftAdapter.setSelectedPosition changes
 * that flag and requests a rebind, which ends up in refreshView.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.SortBean;

import com.jvzynb.tpd.R;

import np.NPFog;

public class LeftViewHolder extends SimpleViewHolder<SortBean> {
    private TextView tvName;
    private View indicatorView;

    public LeftViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(NPFog.d(R.id.left_card1));
        indicatorView = itemView.findViewById(NPFog.d(R.id.item_video_play_view1));
    }

    @Override
    protected void refreshView(SortBean data) {
        tvName.setText(data.bigSortName);
        // Both branches set visibility and colour, so a recycled holder never keeps the look of
        // the row it showed before.
        if (data.isSelected) {
            indicatorView.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(NPFog.d(R.color.tt_appdownloader_s8)));
        } else {
            indicatorView.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(NPFog.d(R.color.design_dark_default_color_secondary_variant)));
        }
    }
}
