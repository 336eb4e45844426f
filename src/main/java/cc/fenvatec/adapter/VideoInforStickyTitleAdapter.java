/*
 * Builds the single header row of a video detail page inside a vlayout DelegateAdapter. It shows
 * the title, score and a class/blurb line. For a video that is not live it also wires the play,
 * share, collect, more and report buttons. The collected state lives in the bound VideoInfo's
 * collect flag. On each bind, getVideoCollectList asks the server and sets that flag. The collect
 * button reads the flag to choose between addVideoCollectList and deleteVideoCollectList, whose
 * callbacks flip it again. All three requests need App.loginUser.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.ui.dialog.VideoMoreDialog;
import cc.fenvatec.util.ShareUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jvzynb.tpd.R;
import com.uex.robot.core.net.HttpClient;
import com.uex.robot.core.net.HttpClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import np.NPFog;

/**
 * 视频详情头部title
 */
public class VideoInforStickyTitleAdapter extends DelegateAdapter.Adapter {

    /**
     * Used to inflate the row and load drawables, and also passed to ShareUtil and
     * VideoMoreDialog.
     */
    private Context mContext;

    private LayoutHelper mLayoutHelper;

    /**
     * getItemCount returns this value and nothing in the class changes it, so the adapter always
     * adds exactly one row to the delegate layout.
     */
    private int mCount = 1;

    /**
     * The video shown in every bind. Its collect flag is the state shared between the collect
     * click handler and the three request callbacks.
     */
    private VideoInfo homeVO;


    /**
     * Only stores references. Nothing is inflated or requested until the row is bound.
     */
    public VideoInforStickyTitleAdapter(Context context, LayoutHelper layoutHelper, VideoInfo itemBean) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;


        this.homeVO=itemBean;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the view itself.
        return new StickyTitleViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(2131428343), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickyTitleViewHolder titleViewHolder = (StickyTitleViewHolder) holder;
        // 动态设置标题

        if(this.homeVO.getIsLive()==1){
            // Live videos (getIsLive() == 1) get only the title and an empty description. Score,
            // the collect lookup and every click listener are skipped for them.
            titleViewHolder.titleView.setText(this.homeVO.getVName());
            titleViewHolder.descView.setText("");
        }else {
            titleViewHolder.titleView.setText(this.homeVO.getVName());
            // A missing score shows as "0.0分". Otherwise the value is concatenated directly, e.g.
            // 8.5 gives "8.5分  ".
            if(this.homeVO.getvScore()==null){
                titleViewHolder.scoreView.setText("0.0分  ");
            }else {
                titleViewHolder.scoreView.setText(this.homeVO.getvScore()+"分  ");
            }

            // Class comes first with a " 丨 " separator, then the blurb, and each part is dropped
            // when null. For example, class "动作" with a null blurb gives "动作 丨 ", and both null
            // gives "".
            StringBuffer desc=new StringBuffer();

            if(this.homeVO.getvClass()!=null){
                desc.append(this.homeVO.getvClass()+" 丨 ");
            }
            if(this.homeVO.getvBlurb()!=null){
                desc.append(this.homeVO.getvBlurb());
            }

            // Sends a request on every bind. The icon and the collect flag change later, only if
            // the server returns a non-empty list.
            getVideoCollectList(this.homeVO,titleViewHolder.collectView);

            titleViewHolder.descView.setText(desc.toString());

            // Posts event 2001 with no payload, so playback is left to whatever EventBus
            // subscriber handles that code.
            titleViewHolder.playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EventBus.getDefault().post(new MessageEvent(2001, null));
                }
            });
            titleViewHolder.shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the video's name through ShareUtil using the adapter's context.
                    ShareUtil.share(mContext,homeVO.getvName());
                }
            });
            titleViewHolder.collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice depends on the flag set by the request callbacks. A tap before
                    // the lookup answers sees the flag as it was and may add a video that is
                    // already collected.
                    if(homeVO.isCollect()){
                        deleteVideoCollectList(homeVO,titleViewHolder.collectView);
                    }else {
                        //收藏
                        addVideoCollectList(homeVO,titleViewHolder.collectView);
                    }
                }
            });
            titleViewHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Creates a fresh dialog on each tap.
                    new VideoMoreDialog(mContext).show();
                }
            });
            titleViewHolder.reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts event 3003 carrying the whole VideoInfo, so the subscriber receives
                    // this exact object.
                    EventBus.getDefault().post(new MessageEvent(3003, homeVO));

                }
            });
        }


    }

    //添加视频收藏夹 /webvip/v1/app/add/videoCollect
    public void addVideoCollectList(VideoInfo videoInfo, final TextView collectView){

        // Without a logged-in user this shows a toast and sends nothing. The delete and lookup
        // methods return silently in the same case.
        if(App.loginUser==null){
            BaseApplication.showToast("未登录");
            return;
        }
        // The collected icon is prepared before the request so the success callback can apply it.
        // setBounds is required because setCompoundDrawables draws using the drawable's own
        // bounds, which start empty.
        Drawable collectDrawable = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_ic_fallback_gray));
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());

        // The server identifies the collection entry by the pair of user id and video detail id.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", App.loginUser.id);
        paramsMap.put("vDetailId", videoInfo.getVDetailId());

        HttpClientBuilder uexHttpRequest = HttpClient.builder();

        uexHttpRequest.url("webvip/v1/app/add/videoCollect");
        uexHttpRequest.params(paramsMap);
        uexHttpRequest.success(new IHttpCallBack<IResponse<List<VideoInfo>>>() {

                    @Override
                    public void onSuccess(IResponse<List<VideoInfo>> response) {

                        // The icon and flag change only when the response reports success.
                        // Failures and errors only toast "收藏失败", leaving the flag as it was.
                        if(response.isSuccess()){
                            collectView.setCompoundDrawables(null, collectDrawable, null, null);
                            videoInfo.setCollect(true);
                        }

                    }
                });
        uexHttpRequest.failure(new FailureCallback() {
                    @Override
                    public void onFailure() {
                        BaseApplication.showToast("收藏失败");
                    }
                });
        uexHttpRequest.error(new ErrorCallback() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        BaseApplication.showToast("收藏失败");
                    }
                });
        // All callbacks are registered on the builder before build().request() sends the call.
        uexHttpRequest.build().request();

    }
    //删除视频收藏夹 /webvip/v1/app/delete/videoCollect
    public void deleteVideoCollectList(VideoInfo videoInfo, final TextView collectView) {

        // Returns without a toast, unlike the add path.
        if (App.loginUser == null) {
            return;
        }

        // Loads the not-collected icon that replaces the collected one on success. It goes in the
        // top slot, like the other two methods.
        Drawable collectDrawable = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_ic_black_three_points));
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());

        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("userId", App.loginUser.id);
        paramsMap.put("vDetailId", videoInfo.getVDetailId());

        HttpClientBuilder uexHttpRequest = HttpClient.builder();

        uexHttpRequest.url("webvip/v1/app/delete/videoCollect");
        uexHttpRequest.params(paramsMap);
        // The response body is typed as Integer, but only isSuccess() is consulted.
        uexHttpRequest.success(new IHttpCallBack<IResponse<Integer>>() {
                    @Override
                    public void onSuccess(IResponse<Integer> response) {

                        // As when adding, only a response reporting success swaps the icon and
                        // clears the flag.
                        if (response.isSuccess()) {
                            collectView.setCompoundDrawables(null, collectDrawable, null, null);
                            videoInfo.setCollect(false);
                        }
                    }
                });
        uexHttpRequest.failure(new FailureCallback() {
                    @Override
                    public void onFailure() {
                        // Failure and error both toast "加载失败" and leave the flag set.
                        BaseApplication.showToast("加载失败");
                    }
                });
        uexHttpRequest.error(new ErrorCallback() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        BaseApplication.showToast("加载失败");
                    }
                });
        uexHttpRequest.build().request();
    }
    //获取用户视频收藏夹 /webvip/v1/app/get/videoCollect
    public void getVideoCollectList(VideoInfo videoInfo, final TextView collectView) {

        // With no logged-in user no lookup runs, so the collect flag keeps whatever value the
        // VideoInfo already had.
        if (App.loginUser == null) {
            return;
        }
        Drawable collectDrawable = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_ic_fallback_gray));
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());

        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("userId", App.loginUser.id);
        paramsMap.put("vDetailId",videoInfo.getVDetailId());
        HttpClientBuilder uexHttpRequest = HttpClient.builder();

        uexHttpRequest.url("webvip/v1/app/get/videoCollect");
        uexHttpRequest.params(paramsMap);
        uexHttpRequest.success(new IHttpCallBack<IResponse<List<VideoInfo>>>() {
                    @Override
                    public void onSuccess(IResponse<List<VideoInfo>> response) {

                        // Success here means a non-null, non-empty data list rather than
                        // isSuccess(). An empty list leaves the icon and flag untouched, so this
                        // path never clears the flag.
                        if (response.data != null && response.data.size() != 0) {

                            collectView.setCompoundDrawables(null, collectDrawable, null, null);
                            // Writes the adapter's homeVO. The only caller in this class passes
                            // homeVO, so it is the same object as videoInfo.
                            homeVO.setCollect(true);
                        }

                    }
                });
        uexHttpRequest.failure(new FailureCallback() {
                    @Override
                    public void onFailure() {
                        BaseApplication.showToast("加载失败");
                    }
                });
        uexHttpRequest.error(new ErrorCallback() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        BaseApplication.showToast("加载失败");
                    }
                });
        uexHttpRequest.build().request();

    }
    @Override
    public int getItemCount() {
        return mCount;
    }



    /**
     * Looks up the row's views once per inflated row, so repeated binds only set text and
     * listeners.
     */
    static class StickyTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descView;
        private TextView scoreView;
        private TextView playView;
        private TextView collectView;
        private TextView shareView;
        private TextView moreView;
        private LinearLayout reportLayout;

        public StickyTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(NPFog.d(R.id.tv_title));
            descView = itemView.findViewById(NPFog.d(R.id.tv_desc));
            collectView = itemView.findViewById(NPFog.d(R.id.tv_collect));
            shareView = itemView.findViewById(NPFog.d(R.id.tv_share));

            playView = itemView.findViewById(NPFog.d(R.id.tv_play));
            TextView cacheView = itemView.findViewById(NPFog.d(R.id.tv_cache));
            scoreView = itemView.findViewById(NPFog.d(R.id.tv_score));
            reportLayout = itemView.findViewById(NPFog.d(R.id.ll_report));

            moreView= itemView.findViewById(NPFog.d(R.id.tv_more));


        }
    }

    private MoreCallback moreCallback;

    public void setMoreCallback(MoreCallback moreCallback) {
        this.moreCallback = moreCallback;
    }

    public interface MoreCallback {

    }
}
