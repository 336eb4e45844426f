/*
 * Binds each UserNoticeInfo into an item_help_notice row through BaseQuickAdapter, showing the
 * reply content, creation time, notice title and content, and a detail label that appears only
 * when the notice has a reply link.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.cms.UserNotice;
import cc.fenvatec.util.DateFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

/**
 * @ content: 消息列表
 */
public class HelpNoticeAdapter extends BaseQuickAdapter<UserNotice.UserNoticeInfo, BaseViewHolder> {

    public HelpNoticeAdapter(@Nullable List<UserNotice.UserNoticeInfo> data) {
        super(R.layout.item_help_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNotice.UserNoticeInfo item) {
        helper.setText(R.id.tv_help_notice_title, item.getReply_content());
        // create_time is scaled from seconds to milliseconds, and the long literal keeps the
        // product from overflowing int: 1700000000 becomes 1700000000000, passed as a string to
        // DateFormatUtil.
        helper.setText(R.id.tv_help_notice_time, DateFormatUtil.formatDate(item.getCreate_time() * 1000L + ""));
        TextView replyText = helper.getView(R.id.tv_help_notice_link);
        helper.setText(R.id.tv_help_notice_v_name, item.getTitle());
        helper.setText(R.id.tv_help_notice_v_remark, item.getContent());
        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous item's state.
        if (item.getReply_link() != null && item.getReply_link().length() > 0) {
            replyText.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_help_notice_link, "点击查看详情");
        } else {
            replyText.setVisibility(View.GONE);
        }
    }
}
