/*
 * Opens on the vod_id in the intent and asks the qiji detail call, with the user's id added. Each
 * answer rebuilds the detail column as stacked RecyclerViews and hands the first play list to
 * VodControlView. Only the first answer starts episode 0; later ones, requested by event 9209,
 * redraw and re-mark the episode kept in mPlayPosition. Events from the controls swap the play
 * list and start episodes through play. On destroy every object in the static list is unregistered
 * from EventBus and the player is released.
 */
package cc.fenvatec.ui.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.cms.CmsVideoInforStickyTitleAdapter;
import cc.fenvatec.adapter.cms.ReviewnfoListLayoutAdapter;
import cc.fenvatec.adapter.cms.ReviewnfoTextLayoutAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.component.VodControlView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jvzynb.tpd.R;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player screen: plays a video's episodes with VodControlView as the controls and shows the
 * video's detail under the player: the header, the comment sort header and the comments.
 */
public class PlayerActivityJavaPip extends BaseActivity {
    /** The control views registered with EventBus; unregistered when the screen is destroyed. */
    public static List<Object> myEventBusObjec = new ArrayList<>();

    private VideoView videoView;
    private VodControlView controlView;
    private LinearLayout detailSections;
    private StickyTitleAdapter.CmsDetailInfo mDetailInfo;
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList mPlayList;
    private int mVodId;
    /** The episode playing, kept marked when the detail is fetched again. */
    private int mPlayPosition;

    public static void start(Context context, int vodId, String name, boolean isLive) {
        start(context, vodId, name, isLive, false);
    }

    public static void start(Context context, int vodId, String name, boolean isLive, boolean fromAdvert) {
        Intent intent = new Intent(context, PlayerActivityJavaPip.class)
                .putExtra("vod_id", vodId).putExtra("name", name);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int intView() {
        return R.layout.ac_player;
    }

    @Override
    protected void initData() {
        // With no vod_id extra the id is 0, and it is still sent.
        mVodId = getIntent().getIntExtra("vod_id", 0);
    }

    @Override
    protected void initSubViews() {
        videoView = findViewById(R.id.videoView);
        controlView = new VodControlView(this);
        videoView.addControlComponent(controlView);
        // The intent's name shows until the detail answer replaces it with vod_name.
        controlView.setTitle(getIntent().getStringExtra("name"));
        detailSections = findViewById(R.id.detailSections);
    }

    @Override
    protected void initEvent() {
        // Needs mVodId, controlView and detailSections already set, since the answer uses all
        // three.
        getDetail();
    }

    /** Fetches the video, its play lists, its comments and the user's collect; the first answer plays the first episode. */
    private void getDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vod_id", mVodId);
        RestClientBuilder request = RestClient.builder();
        request.url("/qiji_api.php/v1.vod/detail");
        request.params(QJHttpMethod.withUser(map));
        request.success(new IHttpCallBack<QJHttpResult<StickyTitleAdapter.CmsDetailInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<StickyTitleAdapter.CmsDetailInfo> result) {
                // The answer can arrive after the screen has closed and its player is released, so
                // it is dropped then.
                if (isDestroyed()) {
                    return;
                }
                if (!result.isSuccessful()) {
                    BaseApplication.showToast(result.msg);
                    return;
                }
                showDetail(result.data);
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
            }
        });
        request.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败");
            }
        });
        request.build().request();
    }

    private void showDetail(StickyTitleAdapter.CmsDetailInfo detailInfo) {
        // Tested before mDetailInfo is replaced. mDetailInfo is set before the play-list check, so
        // an answer without addresses still counts as the first.
        boolean first = mDetailInfo == null;
        mDetailInfo = detailInfo;
        controlView.setTitle(detailInfo.getVod().getVod_name());
        // Clearing first keeps a second answer from stacking a second set of sections.
        detailSections.removeAllViews();
        addSection(new CmsVideoInforStickyTitleAdapter(this, new LinearLayoutHelper(), detailInfo.getVod(), detailInfo.isCollect(),
                findViewById(R.id.detailScroll)));
        ReviewnfoTextLayoutAdapter sortHeader = new ReviewnfoTextLayoutAdapter(this, new LinearLayoutHelper());
        ReviewnfoListLayoutAdapter comments = new ReviewnfoListLayoutAdapter(this, new LinearLayoutHelper(), detailInfo.getComment_list());
        // The sort works on the same comments adapter added below, so a tap re-sorts the list on
        // screen.
        sortHeader.setOnTextClickListener(text -> sortComments(comments, text));
        addSection(sortHeader);
        addSection(comments);
        List<StickyTitleAdapter.CmsDetailInfo.VodPlayList> playLists = detailInfo.getVod_play_list();
        // With no list, or an empty first list, nothing plays, but the header and comments are
        // still shown.
        if (playLists == null || playLists.isEmpty() || playLists.get(0).getUrls().isEmpty()) {
            BaseApplication.showToast("暂无播放地址");
            return;
        }
        mPlayList = playLists.get(0);
        // A new answer brings fresh objects, so the playing episode's mark is set again on them:
        // after episode 3 plays, a refetch marks index 3.
        mPlayList.getUrls().get(mPlayPosition).isSelect = true;
        controlView.setPlayerInfo(mPlayList);
        if (first) {
            play(0);
        }
    }

    /** 按热度: the most replies first; 按时间: the newest first. The pinned comment (no comment_id) stays first. */
    private void sortComments(ReviewnfoListLayoutAdapter adapter, String order) {
        List<StickyTitleAdapter.CmsDetailInfo.CommentList> list = adapter.getmCommentList();
        // from is 1 when the first comment has no comment_id, which keeps that row out of the
        // sort; an empty list gives 0.
        int from = !list.isEmpty() && list.get(0).getComment_id() == null ? 1 : 0;
        // subList sorts the adapter's own list in place. By replies, 12, 3, 7 become 12, 7, 3. By
        // time, the strings compare as text and the order is reversed, so "1700000100" comes
        // before "1700000000" and null times go last. Any text other than 按热度 sorts by time.
        list.subList(from, list.size()).sort("按热度".equals(order)
                ? Comparator.comparingInt(StickyTitleAdapter.CmsDetailInfo.CommentList::getComment_reply).reversed()
                : Comparator.comparing(StickyTitleAdapter.CmsDetailInfo.CommentList::getCreate_time,
                        Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        adapter.notifyDataSetChanged();
    }

    private void addSection(RecyclerView.Adapter<?> adapter) {
        // Each section gets its own vertical RecyclerView, added in call order, so the header,
        // sort bar and comments stack from top to bottom.
        RecyclerView section = new RecyclerView(this);
        section.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        section.setAdapter(adapter);
        detailSections.addView(section);
    }

    private void play(int position) {
        mPlayPosition = position;
        // Releasing first stops the current stream before the new url is set and started.
        videoView.release();
        videoView.setUrl(mPlayList.getUrls().get(position).getUrl());
        videoView.start();
    }

    /** 9000 and 8004: the play list and episode chosen in the controls; 9209: the detail again. */
    @Override
    public void getActivityMsgEvent(MessageEvent event) {
        switch (event.message) {
            case 9000:
                // Only the list is swapped; nothing plays until an 8004 arrives, which then takes
                // its index from this list.
                mPlayList = (StickyTitleAdapter.CmsDetailInfo.VodPlayList) event.object;
                break;
            case 8004:
                play((Integer) event.object);
                break;
            case 9209:
                getDetail();
                break;
            default:
                break;
        }
    }

    /** Back first closes an open panel of the controls, then leaves full screen. */
    @Override
    public void onBackPressed() {
        // When this returns true, the press is consumed and nothing else happens.
        if (controlView.getHideSettingBack()) {
            return;
        }
        if (videoView.isFullScreen()) {
            // Portrait is requested before leaving full screen, and the press goes no further.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoView.stopFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The list is static and outlives the screen, so it is cleared after unregistering and the
        // next instance starts with an empty list.
        for (Object object : myEventBusObjec) {
            EventBus.getDefault().unregister(object);
        }
        myEventBusObjec.clear();
        videoView.release();
        super.onDestroy();
    }
}
