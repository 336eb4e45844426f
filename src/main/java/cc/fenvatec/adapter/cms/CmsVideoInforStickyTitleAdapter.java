/*
 * Binds a single header row, inside a vlayout DelegateAdapter, that shows one video's title,
 * score, tag chips and summary line plus a row of actions. onCreateViewHolder inflates the row and
 * StickyViewHolder looks up its views once; onBindViewHolder then fills them from homeVO, builds a
 * detail popup sized to root, and attaches every click listener. The isCollect flag is shared
 * between binding and addVideoCollectList, which flips it after each successful collect request.
 * Collect, download and update-request clicks first check App.getUser() and show loginDailog when
 * it is null, and an update request may require a watched reward ad before requestUpdate is
 * called.
 */
package cc.fenvatec.adapter.cms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsTopicListBean;
import cc.fenvatec.bean.cms.CmsUserPointsLog;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.adv.AdListener;
import cc.fenvatec.adv.AdManager;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.toupin.dlan.DlanListPopBack;
import cc.fenvatec.ui.LoginAc;
import cc.fenvatec.ui.dialog.ShareBottomPopup;
import cc.fenvatec.util.AppUtil;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jvzynb.tpd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.FileUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import np.NPFog;

/**
 * @ content: 视频信息
 */
public class CmsVideoInforStickyTitleAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    /**
     * Fixed at 1, so this delegate contributes exactly one item to the combined list.
     */
    private int mCount = 1;
    /**
     * Supplied by the caller and returned unchanged from onCreateLayoutHelper; it decides how this
     * one row is placed among the other delegates.
     */
    private LayoutHelper mLayoutHelper;
    private VodBean homeVO;
    /**
     * Host view whose height sizes the detail popup and below which that popup is dropped down.
     */
    private View root;
    private MoreCallback moreCallback;
    /**
     * Initial collected state from the constructor; addVideoCollectList flips it after each
     * successful request, and every bind reads it to set the collect icon and label.
     */
    private boolean isCollect;

    public CmsVideoInforStickyTitleAdapter(Context mContext, LayoutHelper mLayoutHelper, VodBean homeVO, boolean isCollect, View root) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.homeVO = homeVO;
        this.root = root;
        this.isCollect = isCollect;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Offers the login screen in a yes/no dialog; yes starts LoginAc and no only dismisses, and
     * the action that led here is not repeated after login.
     */
    private void loginDailog() {
        AlertDialog.Builder normalExit = new AlertDialog.Builder(mContext);
        normalExit.setMessage("建议您先登录，以便收藏视频");
        normalExit.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(mContext, LoginAc.class));
            }
        });
        normalExit.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = normalExit.create();
        alertDialog.show();
    }

    /**
     * 收藏视频
     */
    public void addVideoCollectList(VodBean vodBean, TextView collectText, ImageView collectIcon) {
        // Guards direct callers too; the collect click listener already sends users without a
        // login to loginDailog instead.
        if (App.getUser() == null) {
            BaseApplication.showToast("未登录");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The same collect endpoint is called whether the video is being added or removed; the
        // response does not say which, so the local isCollect decides how the views change.
        params.put("vod_id", vodBean.getVod_id());
        QJHttpMethod.collect(params, new IHttpCallBack<QJHttpResult<CmsUserPointsLog>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserPointsLog> data) {
                if (data.isSuccessful()) {
                    // On success the flag and both views flip together: false becomes true with
                    // label 已收藏, true becomes false with label 收藏. A result that is not successful
                    // leaves them unchanged and toasts the server message.
                    if (!isCollect) {
                        isCollect = true;
                        BaseApplication.showToast("收藏成功");
                        collectText.setSelected(true);
                        collectText.setText("已收藏");
                        collectIcon.setSelected(true);
                    } else {
                        isCollect = false;
                        BaseApplication.showToast("取消收藏成功");
                        collectText.setSelected(false);
                        collectText.setText("收藏");
                        collectIcon.setSelected(false);
                    }
                } else {
                    BaseApplication.showToast("收藏失败:" + data.msg);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {

            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickyViewHolder viewHolder = (StickyViewHolder) holder;
        // Clears the container before the tags are rebuilt, so a rebind starts from an empty
        // container.
        viewHolder.tagContainer.removeAllViews();
        // Tag texts in display order: score first, then year, then the parts of area, language and
        // class.
        List<String> items = new ArrayList<>();
        // The score tag is always added, falling back to 0.0分 when the score is null, so position
        // 0 in the tag adapter is always the score.
        if (homeVO.getVod_score() != null) {
            items.add(homeVO.getVod_score() + "分");
        } else {
            items.add("0.0分");
        }
        if (homeVO.getVod_year() != null) {
            items.add(homeVO.getVod_year());
        }
        if (homeVO.getVod_area() != null && homeVO.getVod_area().length() != 0) {
            // Comma-separated values become one tag per part. With more than one part, empty parts
            // and parts equal to a single space are dropped, so 大陆,,香港 gives two tags.
            // String.split drops trailing empty strings, so 大陆, yields one part and the whole
            // string 大陆, is added as it stands.
            String[] strArray = homeVO.getVod_area().split(",");
            if (strArray.length > 1) {
                for (int i = 0; i < strArray.length; i++) {
                    if (strArray[i] != null && strArray[i].length() != 0 && !strArray[i].equals(" ")) {
                        items.add(strArray[i]);
                    }
                }
            } else {
                items.add(homeVO.getVod_area());
            }
        }
        if (homeVO.getVod_lang() != null && homeVO.getVod_lang().length() != 0) {
            // Language follows the same splitting rule as area.
            String[] strArray = homeVO.getVod_lang().split(",");
            if (strArray.length > 1) {
                for (int i = 0; i < strArray.length; i++) {
                    if (strArray[i] != null && strArray[i].length() != 0 && !strArray[i].equals(" ")) {
                        items.add(strArray[i]);
                    }
                }
            } else {
                items.add(homeVO.getVod_lang());
            }
        }
        if (homeVO.getVod_class() != null && homeVO.getVod_class().length() != 0) {
            String[] strArray = homeVO.getVod_class().split(",");
            if (strArray.length > 1) {
                for (int i = 0; i < strArray.length; i++) {
                    if (strArray[i] != null && strArray[i].length() != 0 && !strArray[i].equals(" ")) {
                        // Multi-part class entries get a class suffix that getView strips again
                        // before display; 动作,喜剧 becomes 动作class and 喜剧class and shows as 动作 and
                        // 喜剧.
                        items.add(strArray[i] + "class");
                    }
                }
            } else {
                items.add(homeVO.getVod_class());
            }
        }
        // A new TagAdapter is built on every bind from the freshly filled list and replaces the
        // one previously set on tagLayout.
        TagAdapter tagAdapter = new TagAdapter<String>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(NPFog.d(R.layout.ksad_interstitial_exit_intercept_dialog), parent, false);
                // The first tag, the score, gets a color of its own; all later tags share a second
                // color.
                if (position == 0) {
                    tv.setTextColor(mContext.getResources().getColor(NPFog.d(R.color.tt_appdownloader_s8)));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(NPFog.d(R.color.tt_reward_live_dialog_bg)));
                }
                tv.setText(s.replace("class", ""));
                return tv;
            }
        };
        viewHolder.tagLayout.setAdapter(tagAdapter);
        viewHolder.titleView.setText(homeVO.getVod_name());
        if (homeVO.getVod_score() != null) {
            viewHolder.scoreView.setText(homeVO.getVod_score() + "分" + "  ");
        } else {
            viewHolder.scoreView.setText("0.0分" + "  ");
        }
        // The summary always starts with a separator, and each part that is present adds its own
        // trailing separator: year 2020, class 剧情 and a null blurb give " | 2020 丨 剧情 丨 ".
        StringBuffer infos = new StringBuffer();
        infos.append(" | ");
        if (homeVO.getVod_year() != null) {
            infos.append(homeVO.getVod_year() + " 丨 ");
        }
        if (homeVO.getVod_class() != null) {
            infos.append(homeVO.getVod_class() + " 丨 ");
        }
        if (homeVO.getVod_blurb() != null) {
            infos.append(homeVO.getVod_blurb());
        }
        viewHolder.subInfoView.setText(infos.toString());
        // The detail popup content is inflated anew on every bind with no parent, so its views are
        // separate from the RecyclerView row.
        View contentView = LayoutInflater.from(mContext).inflate(NPFog.d(2131428251), null);
        ImageView contentImg = contentView.findViewById(NPFog.d(R.id.ad_select));
        ImageLoader.loadImage(mContext, homeVO.getVod_pic(), contentImg);
        TextView detailName = contentView.findViewById(NPFog.d(2131233268));
        TextView detailArea = contentView.findViewById(NPFog.d(2131233278));
        TextView detailLang = contentView.findViewById(NPFog.d(2131233274));
        TextView detailActor = contentView.findViewById(NPFog.d(2131233279));
        TextView detailDirector = contentView.findViewById(NPFog.d(2131233272));
        TextView detailScore = contentView.findViewById(NPFog.d(2131233269));
        TextView detailContent = contentView.findViewById(NPFog.d(2131233275));
        TextView detailYear = contentView.findViewById(NPFog.d(2131233271));
        // Plain string concatenation: here a null field shows as the text null instead of being
        // skipped as it is in the tag list.
        detailArea.setText("地区: " + homeVO.getVod_area());
        detailLang.setText("语言: " + homeVO.getVod_lang());
        detailActor.setText("演员: " + homeVO.getVod_actor());
        detailDirector.setText("导演: " + homeVO.getVod_director());
        detailScore.setText("评分: " + homeVO.getVod_score() + "分");
        detailContent.setText("    " + homeVO.getVod_content());
        detailName.setText(homeVO.getVod_name());
        detailYear.setText("年代: " + homeVO.getVod_year());
        ImageView closeButton = contentView.findViewById(NPFog.d(R.id.accessibility_custom_action_24));
        // Read at bind time, so the popup takes whatever height root has then; before root is laid
        // out, getHeight returns 0.
        int rootHeight = root.getHeight();
        com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(mContext);
        popupWindowBuilder.setView(contentView);
        popupWindowBuilder.setAnimationStyle(R.style.CustomPopWindowStyle);
        popupWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, rootHeight);
        // One popup is built per bind; the close button and popupButton both capture this
        // instance, so a rebind replaces the popup that the button opens.
        final com.example.zhouwei.library.CustomPopWindow popupWindow = popupWindowBuilder.create();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
            }
        });
        viewHolder.popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the popup below root, shifted down 20 px.
                popupWindow.showAsDropDown(root, 0, 20);
            }
        });
        // Icon and label are set from isCollect on each bind, so a rebind shows the state left by
        // the last successful collect request.
        if (isCollect) {
            viewHolder.collectIcon.setSelected(true);
            viewHolder.collectText.setSelected(true);
            viewHolder.collectText.setText("已收藏");
        } else {
            viewHolder.collectIcon.setSelected(false);
            viewHolder.collectText.setSelected(false);
            viewHolder.collectText.setText("收藏");
        }
        viewHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getUser() == null) {
                    loginDailog();
                } else {
                    // Passes this holder's views so the response callback can update them directly
                    // without a rebind.
                    addVideoCollectList(homeVO, viewHolder.collectText, viewHolder.collectIcon);
                }
            }
        });
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a share sheet carrying the video's name and picture.
                XPopup.Builder popupMenuXpop = new XPopup.Builder(mContext);
                popupMenuXpop.i(false);
                BasePopupView bottomPopup = new ShareBottomPopup(mContext, homeVO.getVod_name(), homeVO.getVod_pic());
                popupMenuXpop.asCustom(bottomPopup);
                bottomPopup.show();
            }
        });
        viewHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getUser() == null) {
                    loginDailog();
                } else {
                    // Logged-in users trigger the download by posting a MessageEvent with code
                    // 8012 and the video to the default EventBus, where its subscribers handle it.
                    EventBus.getDefault().post(new MessageEvent(8012, homeVO));
                }
            }
        });
        viewHolder.updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getUser() == null) {
                    loginDailog();
                } else {
                    // When AppUtil.needRewardAd() is true, the request is sent only after a reward
                    // ad closes; otherwise it is sent at once.
                    if (AppUtil.needRewardAd()) {
                        XPopup.Builder popupMenuXpop = new XPopup.Builder(mContext);
                        popupMenuXpop.m(true);
                        BasePopupView popupView = popupMenuXpop.asConfirm("催更新", "观看30s激励广告，即可反馈给作者尽快更新", "取消", "催更新", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // A loading indicator covers the ad load, and both callbacks below
                                // stop it.
                                FileUtil.startLoading(mContext);
                                AdManager.getInstance().showRewardAd(mContext, new AdListener() {
                                    @Override
                                    public void onAdClose() {
                                        FileUtil.stopLoading();
                                        // Records the watched ad and then sends the update request
                                        // for this video; an ad error only toasts and sends
                                        // nothing.
                                        AppUtil.onRewardAdWatched();
                                        requestUpdate(homeVO.getVod_id());
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        BaseApplication.showToast("加载广告失败:" + msg);
                                        FileUtil.stopLoading();
                                    }
                                });
                            }
                        }, null, false);
                        popupView.show();
                    } else {
                        requestUpdate(homeVO.getVod_id());
                    }
                }
            }
        });
        viewHolder.dlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupView basePopupView = new DlanListPopBack(mContext);
                XPopup.Builder popupMenuXpop = new XPopup.Builder(mContext);
                popupMenuXpop.asCustom(basePopupView);
                basePopupView.show();
            }
        });
        viewHolder.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a MessageEvent with code 9209 and no payload, leaving the reaction to its
                // EventBus subscribers.
                EventBus.getDefault().post(new MessageEvent(9209, null));
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView adds the view itself
        // while the parent's layout params still apply.
        return new StickyViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(2131428343), parent, false));
    }

    /**
     * 催更新
     */
    public void requestUpdate(long vod_id) {
        // Sends the request for one video id and toasts the server's message whether or not the
        // result reports success.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vod_id", vod_id);
        QJHttpMethod.requestUpdate(params, new IHttpCallBack<QJHttpResult<CmsTopicListBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsTopicListBean> data) {
                if (data.isSuccessful()) {
                    BaseApplication.showToast(data.msg);
                } else {
                    BaseApplication.showToast(data.msg);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {

            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void setMoreCallback(MoreCallback moreCallback) {
        this.moreCallback = moreCallback;
    }

    public interface MoreCallback {
    }

    /**
     * Looks up the row's views once per inflated row; onBindViewHolder uses only the fields and
     * rebinds content and listeners each time.
     */
    static class StickyViewHolder extends RecyclerView.ViewHolder {
        private TagFlowLayout tagLayout;
        private TextView titleView;
        private TextView subInfoView;
        private TextView collectText;
        private TextView scoreView;
        private TextView dlanButton;
        private TextView popupButton;
        private LinearLayout tagContainer;
        private LinearLayout collectLayout;
        private ImageView collectIcon;
        private LinearLayout shareLayout;
        private LinearLayout downloadLayout;
        private LinearLayout refreshLayout;
        private LinearLayout updateLayout;

        public StickyViewHolder(View view) {
            super(view);
            tagLayout = view.findViewById(NPFog.d(R.id.CTRL));
            titleView = view.findViewById(NPFog.d(2131233077));
            subInfoView = view.findViewById(NPFog.d(2131233080));
            TextView labelText = view.findViewById(NPFog.d(2131233066));
            collectText = view.findViewById(NPFog.d(2131233081));
            TextView infoText = view.findViewById(NPFog.d(2131233076));
            collectText = view.findViewById(NPFog.d(2131233081));
            TextView remarkText = view.findViewById(NPFog.d(2131233216));
            TextView actorText = view.findViewById(NPFog.d(2131233218));
            scoreView = view.findViewById(NPFog.d(R.id.wrapper_states));
            dlanButton = view.findViewById(NPFog.d(2131233069));
            popupButton = view.findViewById(NPFog.d(2131233082));
            TextView topButton = view.findViewById(NPFog.d(2131233083));
            RelativeLayout remarkLayout = view.findViewById(NPFog.d(R.id.slot_id_tv));
            tagContainer = view.findViewById(NPFog.d(R.id.accessibility_custom_action_19));
            TextView directorText = view.findViewById(NPFog.d(2131233208));
            collectLayout = view.findViewById(NPFog.d(R.id.mbridge_download_notify_progress));
            collectIcon = view.findViewById(NPFog.d(R.id.ad_load_title));
            shareLayout = view.findViewById(NPFog.d(R.id.mbridge_lv_title_tv));
            downloadLayout = view.findViewById(NPFog.d(R.id.mbridge_full_tv_display_content));
            refreshLayout = view.findViewById(NPFog.d(R.id.mbridge_full_tv_feeds_star));
            updateLayout = view.findViewById(NPFog.d(R.id.mbridge_ll_playerview_container));
        }
    }
}
