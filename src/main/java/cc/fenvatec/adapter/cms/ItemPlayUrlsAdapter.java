/*
 * Binds each play-URL entry into one list row. The entry's isSelect flag drives the row's selected
 * look, and its fag flag hides the row while keeping its space.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.vipVideoUrlList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class ItemPlayUrlsAdapter extends BaseQuickAdapter<vipVideoUrlList, BaseViewHolder> {
    public ItemPlayUrlsAdapter(@Nullable List<vipVideoUrlList> data) {
        super(R.layout.item_video_play_urls, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, vipVideoUrlList item) {
        RelativeLayout rl_root = helper.getView(R.id.re_root);
        TextView textView = helper.getView(R.id.tv_quantity);
        LinearLayout linearLayout = helper.getView(R.id.ll_quantity);
        ImageView imageView = helper.getView(R.id.im_pic);
        // A selected row sets the selected state on both the label and its container and shows the
        // marker image. The else branch clears all three, because recycled rows otherwise keep the
        // state left by the previous item.
        if (item.isSelect) {
            textView.setSelected(true);
            linearLayout.setSelected(true);
            imageView.setVisibility(View.VISIBLE);
        }else{
            textView.setSelected(false);
            linearLayout.setSelected(false);
            imageView.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the row's size, so a hidden entry still takes up its
        // place in the layout. The title is only written for visible rows.
        if (item.fag){
            rl_root.setVisibility(View.INVISIBLE);
        }else{
            rl_root.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_quantity, item.vTitle);
        }
    }

}
