/*
 * Lists StickyTitleAdapter.CmsDetailInfo.Url entries in item_video_down_pop rows and shows each
 * entry's name in tv_quantity.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class PopDownAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder> {

    public PopDownAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(R.layout.item_video_down_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StickyTitleAdapter.CmsDetailInfo.Url item) {
        RelativeLayout relativeLayout = holder.getView(R.id.re_root);
        // The root is made visible on every bind, so no row stays hidden, whatever the layout
        // default or an earlier state was.
        relativeLayout.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_quantity, item.getName());
    }
}
