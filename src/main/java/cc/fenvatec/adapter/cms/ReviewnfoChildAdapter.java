/*
 * Binds comments into rows showing avatar, commenter name, formatted time and content, and lets
 * the user report a comment. Each row's report icon gets a TipOffClickListener that captures that
 * row's comment. Confirming its dialog calls commentTipOff, which posts the comment id through
 * QJHttpMethod.commentTipOff and shows a toast for the outcome. VIP commenters get a red, selected
 * name, and the reply card inside each row is always hidden.
 */
package cc.fenvatec.adapter.cms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.DateFormatUtil;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReviewnfoChildAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.CommentList,  BaseViewHolder> {
    public ReviewnfoChildAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.CommentList> data) {
        super(R.layout.item_reviewnfo_new, data);
    }



    /**
     * Sends the report as a map with the single key "comment_id". Every outcome ends in a toast:
     * success text when the server accepts, the server's msg when it rejects, and one shared
     * failure text for both the failure and the error callbacks.
     */
    public void commentTipOff(long id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id",id);
        QJHttpMethod.commentTipOff(params, new IHttpCallBack<QJHttpResult<CmsUserInviteLogs>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInviteLogs> model) {
                if (model.isSuccessful()){
                    BaseApplication.showToast("举报成功");
                }else{
                    // Appending "" turns a null msg into the text "null" rather than passing null
                    // to showToast.
                    BaseApplication.showToast(model.msg+"");
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("举报失败");
            }
        }, new IError() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                BaseApplication.showToast("举报失败");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.CommentList item) {
        ImageView imageHeader = helper.getView(R.id.iv_reviewnfoti_pic);
        ImageView tipOffIcon =  helper.getView(R.id.iv_jb);

        // A null or empty avatar URL falls back to the bundled icon_qw image instead of loading a
        // remote avatar.
        if (item.getUser_avatar() == null || item.getUser_avatar().equals("")){
            ImageLoader.loadResource(mContext,R.mipmap.icon_qw,imageHeader);
        }else {
            ImageLoader.loadAvatar(mContext,item.getUser_avatar(), imageHeader);
        }
        helper.setText(R.id.tv_reviewnfoti_user_name,item.getComment_name());

        TextView textView = helper.getView(R.id.tv_reviewnfoti_user_name);
        // Both the name color and the selected state are set in each branch, so recycled rows drop
        // the VIP look of an earlier comment.
        if (item.isUser_is_vip()) {
            textView.setSelected(true);
            textView.setTextColor(Color.RED);
        }else{
            textView.setSelected(false);
            textView.setTextColor(Color.BLACK);
        }
        // The time is expected as "yyyy-MM-dd HH:mm". If parsing fails, the raw string is shown
        // unchanged (no time shows nothing).
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // With no locale or time zone given, SimpleDateFormat parses using the device defaults.
        // The parsed Date is then passed to DateFormatUtil.formatTime for display.
        try {
            Date date = sdf.parse(item.getCreate_time());
            helper.setText(R.id.tv_reviewnfoti_time, DateFormatUtil.formatTime(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_reviewnfoti_time,item.getCreate_time());
        }
        helper.setText(R.id.tv_reviewnfoti_content,item.getComment_content());
        View cv_child_user = helper.getView(R.id.cv_child_user);
        // A new listener is attached on every bind, so the icon always reports the comment this
        // recycled row currently shows.
        tipOffIcon.setOnClickListener(new TipOffClickListener(item));
        // The child-comment card is hidden for every row of this adapter, whatever the comment
        // contains.
        cv_child_user.setVisibility(View.GONE);
    }

    /**
     * Holds the comment to report. As an inner class it reaches mContext and commentTipOff of the
     * enclosing adapter.
     */
    public class TipOffClickListener implements View.OnClickListener{
        private StickyTitleAdapter.CmsDetailInfo.CommentList comment;
        public TipOffClickListener(StickyTitleAdapter.CmsDetailInfo.CommentList comment) {
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(mContext)
                    .setTitle("举报")//标题
                    .setMessage("确定想要举报该用户吗？")//内容
                    .setIcon(R.mipmap.ic_launcher)//图标
                    .setPositiveButton("取消", null)
                    .setNegativeButton("举报", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the "举报" button sends the report. The "取消" button has no
                            // listener and just closes the dialog.
                            commentTipOff(comment.getId());
                        }
                    }).show();
        }
    }

}
