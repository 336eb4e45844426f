/*
 * Fills one notice-list row with title and message, loads the item's icon through ImageLoader, and
 * shows a red dot view only when isRed() is true.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.cms.NoticeListBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {
    public NoticeListAdapter(@Nullable List<NoticeListBean> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        helper.setText(R.id.tv_notice_list_title, item.getTitle());
        helper.setText(R.id.tv_notice_list_msg, item.getMsg());
        ImageView imageView = helper.getView(R.id.iv_notice_list_icon);
        // mContext is the context field BaseQuickAdapter gives its subclasses; ImageLoader uses it
        // to load the icon into this row's ImageView.
        ImageLoader.loadImage(mContext,item.getIcon(), imageView);

        View msg_red = helper.getView(R.id.v_notice_list_icon_red);
        // The dot is set to GONE in the else branch, so a recycled row does not keep the red dot
        // of a previous item.
        if (item.isRed()){
            msg_red.setVisibility(View.VISIBLE);
        }else{
            msg_red.setVisibility(View.GONE);
        }
    }
}
