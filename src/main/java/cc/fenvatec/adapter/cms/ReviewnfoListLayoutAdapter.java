/*
 * A vlayout DelegateAdapter section that lists comments. Each row shows avatar, name, formatted
 * time, content and an optional preview of one reply. When the app's system config enables a top
 * comment, the constructor builds a comment from that config and inserts it at index 0 of the
 * caller's own list, so the caller sees it too. setmCommentList appends more comments to that same
 * list and refreshes mCount, which is what getItemCount reports. Reply-area and reply-card clicks
 * go to two optional listeners. The report icon opens a confirmation dialog and sends the report
 * itself.
 */
package cc.fenvatec.adapter.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.AppConstants;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.DateFormatUtil;
import cc.fenvatec.util.ImageLoader;
import cc.fenvatec.util.ThemeUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jvzynb.tpd.R;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import np.NPFog;

public class ReviewnfoListLayoutAdapter extends DelegateAdapter.Adapter {

    Context mContext;
    private List<StickyTitleAdapter.CmsDetailInfo.CommentList> mCommentList;
    private LayoutHelper mLayoutHelper;
    /**
     * The item count handed to vlayout. It is refreshed only in the constructor and in
     * setmCommentList, so edits made directly to the list from getmCommentList are not counted
     * until one of those runs.
     */
    private int mCount = 0;
    private OnBannerClickListener mOnBannerClickListener;
    private OnChildUserClickListener mOnChildUserClickListener;

    public ReviewnfoListLayoutAdapter(Context context, LayoutHelper layoutHelper, List<StickyTitleAdapter.CmsDetailInfo.CommentList> commentList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        // A null config or a disabled flag leaves the list as given. Only content, name and avatar
        // are set on the built comment. setData hides the report icon and time, and blocks the
        // reply click, for any comment whose comment id or create time is null.
        if (App.getInstance().getSystem_ad_config() != null && App.getInstance().getSystem_ad_config().getSystem_config_top_comment_status()) {
                StickyTitleAdapter.CmsDetailInfo.CommentList comment = new StickyTitleAdapter.CmsDetailInfo.CommentList();
                comment.setComment_content(App.getInstance().getSystem_ad_config().getSystem_config_top_comment_content());
                comment.setUser_name(App.getInstance().getSystem_ad_config().getSystem_config_top_comment_name());
                // Avatar values containing "upload/app/" are treated as server-relative and
                // prefixed with AppConstants.BASE_URL and a slash. For example, "upload/app/a.png"
                // becomes BASE_URL + "/upload/app/a.png". Any other value is used as given.
                if(App.getInstance().getSystem_ad_config().getSystem_config_top_comment_avtar().contains("upload/app/")){
                    comment.setUser_avatar(AppConstants.BASE_URL +"/"+ App.getInstance().getSystem_ad_config().getSystem_config_top_comment_avtar());
                }else{
                    comment.setUser_avatar(App.getInstance().getSystem_ad_config().getSystem_config_top_comment_avtar());
                }
                // add(0, ...) needs a modifiable list; a fixed-size or unmodifiable list would
                // throw UnsupportedOperationException here.
                commentList.add(0, comment);
                this.mCommentList = commentList;
        } else {
            this.mCommentList = commentList;
        }
        // When a top comment was inserted, it is included in this count.
        this.mCount = commentList.size();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as the list index, so a top comment, if present, is always
        // at position 0.
        StickyTitleAdapter.CmsDetailInfo.CommentList comment = mCommentList.get(position);
        setData((CommentViewHolder) holder, comment, position);
    }

    private void setData(CommentViewHolder holder,
                         StickyTitleAdapter.CmsDetailInfo.CommentList comment, int position) {

        //头像
        if (comment.getUser_avatar() == null || comment.getUser_avatar().equals("")) {
            ImageLoader.loadResource(mContext, R.mipmap.icon_qw, holder.avatar);
        } else {
            ImageLoader.loadAvatar(mContext, comment.getUser_avatar(), holder.avatar);
        }
        // Both branches allow 10 lines. Only the report icon's visibility depends on whether the
        // comment has a comment id.
        if (comment.getComment_id() == null){
            holder.content.setMaxLines(10);
            holder.tipOffIcon.setVisibility(View.GONE);
        }else{
            holder.content.setMaxLines(10);
            holder.tipOffIcon.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the icon is hidden, and it is replaced on every bind so it
        // reports the comment of the current row.
        holder.tipOffIcon.setOnClickListener(new TipOffClickListener(comment));
        holder.content.setText(comment.getComment_content());
        holder.userName.setText(comment.getUser_name());
        if (comment.isUser_is_vip()) {
            holder.userName.setSelected(true);
            holder.userName.setTextColor(Color.RED);
        } else {
            holder.userName.setSelected(false);
            // Non-VIP names switch between white and black according to ThemeUtil.isDarkMode, so
            // they stay readable on the current theme. VIP names stay red in both themes.
            if (ThemeUtil.isDarkMode(mContext)){
                holder.userName.setTextColor(Color.WHITE);
            }else{
                holder.userName.setTextColor(Color.BLACK);
            }
        }
        // A null create time hides the time view. The other branch sets VISIBLE again, so a
        // recycled row gets the view back. The parse uses the device's default locale and time
        // zone, since none is given.
        if (comment.getCreate_time() == null) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = sdf.parse(comment.getCreate_time());
                holder.time.setText(DateFormatUtil.formatTime(date));
            } catch (ParseException e) {
                holder.time.setText(comment.getCreate_time());
            }

        }
        // The reply preview shows only when the child content is non-empty. It reads as the name,
        // a full-width colon, then the text. The count line wraps the reply count, so a count of 3
        // gives "查看3条回复".
        if (comment.getChild_comment_content() == null || comment.getChild_comment_content().equals("")) {
            holder.childCommentCard.setVisibility(View.GONE);
        } else {
            holder.childUserText.setText(comment.getChild_user_name() + "：" + comment.getChild_comment_content());
            holder.replyCountText.setText("查看" + comment.getComment_reply() + "条回复");
            holder.childCommentCard.setVisibility(View.VISIBLE);
        }
        // The click is ignored when no listener is set or the comment's comment id is null. The
        // position passed is the one captured at bind time.
        holder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerClickListener != null && comment.getComment_id() != null) {
                    mOnBannerClickListener.onBannerClick(comment, position);
                }
            }
        });
        // Unlike the reply area, this handler does not check the comment id. The card can only be
        // tapped when it is visible, which needs non-empty reply content.
        holder.childCommentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildUserClickListener != null) {
                    mOnChildUserClickListener.onChildUserClick(comment);
                }
            }
        });
    }

    /**
     * Sends the comment id under "comment_id" through QJHttpMethod.commentTipOff. Every outcome
     * shows a toast: the server's msg when the request is rejected, and one shared text for both
     * the failure and the error paths.
     */
    public void commentTipOff(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id", id);
        QJHttpMethod.commentTipOff(params, new IHttpCallBack<QJHttpResult<CmsUserInviteLogs>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInviteLogs> model) {
                if (model.isSuccessful()) {
                    BaseApplication.showToast("举报成功");
                } else {
                    BaseApplication.showToast(model.msg + "");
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

    /**
     * Captures one comment, so the dialog's confirm button reports that comment's id through the
     * outer adapter's commentTipOff.
     */
    public class TipOffClickListener implements View.OnClickListener {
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
                            // Only the "举报" button sends the report. "取消" has no listener and
                            // simply closes the dialog.
                            commentTipOff(comment.getId());
                        }
                    }).show();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 资源 id 需经 NPFog 解码
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(R.layout.ksad_interstitial_aggregate_manual_tips), parent, false));
    }

    /**
     * Looks up every row view once when the holder is created, so setData can reuse the fields on
     * every bind.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        private TextView userName;
        private ImageView avatar;
        private TextView content, childUserText, replyCountText, time;
        private CardView childCommentCard;
        private LinearLayout replyLayout;

        private ImageView tipOffIcon;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(NPFog.d(R.id.xpopup_divider));
            avatar = itemView.findViewById(NPFog.d(R.id.ksad_reward_deep_task_count_down_playend));
            content = itemView.findViewById(NPFog.d(R.id.x_left));
            time = itemView.findViewById(NPFog.d(R.id.xpopup_divider1));
            childUserText = itemView.findViewById(NPFog.d(R.id.tag_tv_child_user));
            replyCountText = itemView.findViewById(NPFog.d(R.id.reply_count));
            childCommentCard = itemView.findViewById(NPFog.d(R.id.anticipate));
            replyLayout = itemView.findViewById(NPFog.d(R.id.mbridge_iv_adbanner));
            tipOffIcon = itemView.findViewById(NPFog.d(R.id.animateToStart));
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(StickyTitleAdapter.CmsDetailInfo.CommentList comment, int position);
    }

    /**
     * Passing null turns reply-area clicks into no-ops, since the click handler checks for null.
     */
    public void setmOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.mOnBannerClickListener = onBannerClickListener;
    }


    /**
     * Despite the name, this appends rather than replaces. New comments go after the existing
     * ones, including any top comment, and mCount is updated. No notify call is made here, so the
     * caller has to refresh the adapter before the new rows appear.
     */
    public void setmCommentList(List<StickyTitleAdapter.CmsDetailInfo.CommentList> commentList) {
        mCommentList.addAll(commentList);
        mCount = mCommentList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy. Changing it does not update mCount.
     */
    public List<StickyTitleAdapter.CmsDetailInfo.CommentList> getmCommentList() {
        return mCommentList;
    }

    /**
     * Passing null turns reply-card clicks into no-ops, since the card's handler checks for null.
     */
    public void setmOnChildUserClickListener(OnChildUserClickListener onChildUserClickListener) {
        this.mOnChildUserClickListener = onChildUserClickListener;
    }

    public interface OnChildUserClickListener {
        void onChildUserClick(StickyTitleAdapter.CmsDetailInfo.CommentList comment);
    }
}
