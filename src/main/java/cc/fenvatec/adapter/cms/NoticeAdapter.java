/*
 * Fills one notice row from an AppNotice.AppNoticeInfo. Title, intro and creation time go straight
 * into text views, and an icon shows only for entries whose is_top equals 1.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.cms.AppNotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<AppNotice.AppNoticeInfo, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<AppNotice.AppNoticeInfo> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppNotice.AppNoticeInfo item) {
        helper.setText(R.id.tv_notice_title,item.getTitle());
        helper.setText(R.id.tv_notice_content,item.getIntro());
        helper.setText(R.id.tv_notice_time,item.getCreate_time());
        ImageView imageView = helper.getView(R.id.iv_notice_icon);
        // Any is_top other than 1 hides the icon. Hiding is done explicitly so a recycled row
        // loses an icon shown for an earlier item.
        if (item.getIs_top() == 1){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }
}
