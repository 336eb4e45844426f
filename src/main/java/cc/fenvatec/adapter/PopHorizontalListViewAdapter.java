/*
 * Binds StickyTitleAdapter.CmsDetailInfo.Url entries into item_video_jushu_pop rows. Each row
 * shows the entry's name, copies its isSelect flag into the selected state of the text and its
 * container, and shows the VIP image only when isVIp() returns true.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class PopHorizontalListViewAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder> {

    public PopHorizontalListViewAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(R.layout.item_video_jushu_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StickyTitleAdapter.CmsDetailInfo.Url item) {
        RelativeLayout relativeLayout = holder.getView(R.id.re_root);
        ImageView vipImg = holder.getView(R.id.im_vip);
        TextView textView = holder.getView(R.id.tv_quantity);
        LinearLayout linearLayout = holder.getView(R.id.ll_quantity);
        // Both branches write the selected state because holders are recycled. State-list
        // drawables or colours in the row react to the selected state.
        if (item.isSelect == true) {
            textView.setSelected(true);
            linearLayout.setSelected(true);
        } else {
            textView.setSelected(false);
            linearLayout.setSelected(false);
        }
        textView.setText(item.getName());
        if (item.isVIp()) {
            vipImg.setVisibility(View.VISIBLE);
        } else {
            vipImg.setVisibility(View.GONE);
        }

    }
}
