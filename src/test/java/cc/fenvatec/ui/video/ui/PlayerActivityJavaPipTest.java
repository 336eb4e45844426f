/*
 * Runs PlayerActivityJavaPip, the video detail and playback screen, against data from
 * StandInServer.loadData served through TestServer.start. Each test opens the screen through its
 * static start method, builds the activity from the intent that method sent, and then works the
 * views, the VideoView and the settings saved in SharedPreferences. This instance is registered on
 * the default EventBus and records every MessageEvent as "message=object", so tests can check what
 * the controls post. Static state such as App.loginUser and the app config is reset in setUp and
 * tearDown, so no test sees another's sign-in or config.
 */
package cc.fenvatec.ui.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.fenvatec.TestServer;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.UserInfo;
import cc.fenvatec.bean.cms.PlayerSettingInfo;
import cc.fenvatec.bean.qiji.http.config.AppConfig;
import cc.fenvatec.toupin.dlan.DlanListPopBack;

import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jvzynb.tpd.R;
import com.nesp.android.cling.service.ClingUpnpService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityJavaPipTest {
    /**
     * Each posted event as "message=object"; tests clear it just before the action they check, so
     * earlier events cannot affect the expected string.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Only events with message 9002, kept whole so the posted object can be serialized and
     * compared.
     */
    private final List<MessageEvent> danmus = new ArrayList<>();
    /**
     * Kept so a test can change the data while the server runs, and later requests answer with the
     * change, as the reload test relies on.
     */
    private JsonObject data;
    private StandInServer server;
    private ActivityController<PlayerActivityJavaPip> controller;
    private PlayerActivityJavaPip activity;
    private VideoView player;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.message + "=" + event.object);
        if (event.message == 9002) {
            danmus.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        data = StandInServer.loadData();
        server = TestServer.start(data);
        App.loginUser = null;
        // A null config removes any config an earlier test set, such as the pinned comment.
        App.getInstance().setAppConfig(null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Null when a test has already destroyed the activity itself, which avoids destroying it
        // twice.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
        App.loginUser = null;
    }

    /** Starts the screen the way the app does, from the application context. */
    private void open(int vodId) {
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application context, so the intent must carry FLAG_ACTIVITY_NEW_TASK;
        // the activity is built from that same intent so its extras are exactly the ones start
        // wrote.
        PlayerActivityJavaPip.start(app, vodId, "片名", false, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller = Robolectric.buildActivity(PlayerActivityJavaPip.class, intent).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.videoView);
    }

    private <T extends View> T view(int id) {
        // The cast to T is unchecked, so asking for the wrong view type fails with
        // ClassCastException where the result is used.
        return activity.findViewById(id);
    }

    private void click(int id) {
        // Advances the main looper by 500 ms after the click, so work the click posts with a short
        // delay has run before the caller asserts.
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static View row(ViewGroup list, int i) {
        return list.getChildAt(i);
    }

    private static PlayerSettingInfo stored() {
        // All settings are one JSON string under a key named like the preferences file; a missing
        // key gives null, and Gson then returns null.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("player_setting_info", 0)
                .getString("player_setting_info", null);
        return new Gson().fromJson(json, PlayerSettingInfo.class);
    }

    @Test
    public void playsTheFirstEpisodeSwitchesEpisodesAndReloads() {
        open(101);
        // The URL is set once the detail request answers, and video 101's first episode starts
        // playing at once.
        TestServer.waitUntil(() -> player.getUrl() != null);
        assertEquals("https://media.example/101/1.m3u8", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals("山海之间", text(R.id.title));
        assertEquals("山海之间", text(R.id.titleView));
        // The detail area has three sections, and section 2 has one row per comment in the server
        // data for 101.
        assertEquals(3, ((ViewGroup) view(R.id.detailSections)).getChildCount());
        ViewGroup comments = (ViewGroup) ((ViewGroup) view(R.id.detailSections)).getChildAt(2);
        assertEquals(data.getAsJsonObject("comments").getAsJsonArray("101").size(), comments.getChildCount());
        ViewGroup episodes = view(R.id.urlRecycler);
        assertEquals(3, episodes.getChildCount());
        assertEquals("花絮", ((TextView) row(episodes, 1)).getText().toString());
        assertTrue(row(episodes, 0).isSelected());

        // The transform panel holds the episode list; tapping row 2 plays that episode, shows a
        // toast with its name and moves the selection.
        click(R.id.tv_transform);
        assertEquals(View.VISIBLE, view(R.id.transformPanel).getVisibility());
        row(episodes, 2).performClick();
        assertEquals("https://media.example/101/3.m3u8", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals("开始播放:预告", ShadowToast.getTextOfLatestToast());
        assertTrue(row(episodes, 2).isSelected());
        assertFalse(row(episodes, 0).isSelected());
        // Tapping the episode already playing only shows the same-address toast.
        row(episodes, 2).performClick();
        assertTrue(ShadowToast.showedToast("选中同一个播放地址了"));

        // 8005: an index moves the selection (one out of range is dropped), a play list replaces the list.
        EventBus.getDefault().post(new MessageEvent(8005, 1));
        EventBus.getDefault().post(new MessageEvent(8005, 9));
        assertTrue(row(episodes, 1).isSelected());
        assertFalse(row(episodes, 2).isSelected());

        // 9209 fetches the detail again: the new episode shows, the one playing goes on.
        JsonObject extra = new JsonObject();
        extra.addProperty("name", "幕后");
        extra.addProperty("url", "https://media.example/101/4.m3u8");
        // The new episode goes into the first play list of 101 in the server data, so the next
        // detail request returns four episodes.
        data.getAsJsonObject("play_lists").getAsJsonArray("101").get(0).getAsJsonObject().getAsJsonArray("urls").add(extra);
        EventBus.getDefault().post(new MessageEvent(9209, null));
        TestServer.waitUntil(() -> episodes.getChildCount() == 4);
        assertEquals("https://media.example/101/3.m3u8", player.getUrl());
        assertTrue(row(episodes, 2).isSelected());

        // The controls leave EventBus with the screen.
        Object controls = PlayerActivityJavaPip.myEventBusObjec.get(0);
        assertEquals(player.getChildAt(0), controls);
        controller.destroy();
        controller = null;
        assertFalse(EventBus.getDefault().isRegistered(controls));
        assertTrue(PlayerActivityJavaPip.myEventBusObjec.isEmpty());
    }

    /** Opens the video anew and reads the header's collect label. */
    private String collectLabel() {
        // Destroys the current screen so each reading comes from a fresh detail request made for
        // whoever is signed in now.
        if (controller != null) {
            controller.destroy();
        }
        open(101);
        TestServer.waitUntil(() -> player.getUrl() != null);
        return text(R.id.collectText);
    }

    @Test
    public void headerShowsWhetherTheSignedInUserCollectedTheVideo() {
        App.loginUser = new Gson().fromJson("{id:7}", UserInfo.class);
        // Collect state is per user: after user 7 collects, signing out shows 收藏 again, and
        // signing back in shows 已收藏.
        assertEquals("收藏", collectLabel());
        click(R.id.collectLayout);
        TestServer.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", collectLabel());
        App.loginUser = null;
        assertEquals("收藏", collectLabel());
        App.loginUser = new Gson().fromJson("{id:7}", UserInfo.class);
        assertEquals("已收藏", collectLabel());
        click(R.id.collectLayout);
        TestServer.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", collectLabel());
    }

    @Test
    public void commentSortLabelOrdersTheCommentsBelowThePinnedOne() {
        // Adds a comment with 5 replies and an older time, and the config turns on a pinned top
        // comment named 管理员.
        JsonObject old = new JsonObject();
        old.addProperty("comment_id", 13);
        old.addProperty("user_name", "老观众");
        old.addProperty("create_time", "2024-05-01 08:00");
        old.addProperty("comment_reply", 5);
        data.getAsJsonObject("comments").getAsJsonArray("101").add(old);
        App.getInstance().setAppConfig(new Gson().fromJson("{system_ad_config:{system_config_top_comment_status:true,"
                + "system_config_top_comment_name:'管理员',system_config_top_comment_avtar:''}}", AppConfig.class));
        open(101);
        TestServer.waitUntil(() -> player.getUrl() != null);
        ViewGroup sections = view(R.id.detailSections);
        ViewGroup comments = (ViewGroup) sections.getChildAt(2);
        TextView label = ((ViewGroup) sections.getChildAt(1)).getChildAt(0).findViewById(R.id.sortText);
        // Tapping sortText switches to 按热度 (by popularity). The pinned comment stays first and
        // 老观众, with 5 replies, moves up; tapping again gives the other order, with 老观众 last.
        label.performClick();
        assertEquals("按热度", label.getText().toString());
        assertEquals("管理员,老观众,阿青,路人甲", names(comments));
        label.performClick();
        assertEquals("管理员,路人甲,阿青,老观众", names(comments));
    }

    private static String names(ViewGroup comments) {
        StringBuilder sb = new StringBuilder();
        // Reads userName from every row, the pinned one included.
        for (int i = 0; i < comments.getChildCount(); i++) {
            sb.append(i > 0 ? "," : "").append(((TextView) comments.getChildAt(i).findViewById(R.id.userName)).getText());
        }
        return sb.toString();
    }

    @Test
    public void unknownVideoIsToldAndNothingPlays() {
        // Video 999 is absent from the data, so the screen shows a toast and never sets a URL.
        open(999);
        TestServer.waitUntil(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(player.getUrl());
    }

    @Test
    public void speedAndDisplaySettingsReachThePlayer() {
        open(201);
        TestServer.waitUntil(() -> player.getUrl() != null);
        // Speed starts at 1f with row 3 selected, and row 1 is labelled 1.5X.
        assertEquals(1f, player.getSpeed(), 0);
        click(R.id.tv_speed);
        ViewGroup speeds = view(R.id.speedRecycler);
        assertTrue(row(speeds, 3).isSelected());
        assertEquals("1.5X", ((TextView) row(speeds, 1)).getText().toString());
        // Picking row 1 sets speed 1.5 on the player and saves index 1 as speedPosition.
        row(speeds, 1).performClick();
        assertEquals(1.5f, player.getSpeed(), 0);
        assertEquals(1, App.getPlayerSettingInfo().speedPosition);
        assertTrue(row(speeds, 1).isSelected());
        assertFalse(row(speeds, 3).isSelected());
        // The index is kept: playing again sets that speed again.
        player.setSpeed(1f);
        player.pause();
        player.start();
        assertEquals(1.5f, player.getSpeed(), 0);

        // In the settings panel, radio button 2 sets scale type 3 and button 3 sets 5.
        click(R.id.im_video_setting);
        assertEquals(View.VISIBLE, view(R.id.settingsPanel).getVisibility());
        click(R.id.radio_button_2);
        assertEquals(3, player.getScreenScaleType());
        click(R.id.radio_button_3);
        assertEquals(5, player.getScreenScaleType());
        // Cleared so the string below holds only the three toggles' events, each with value true,
        // in click order.
        events.clear();
        click(R.id.mute_select);
        click(R.id.mirror_select);
        click(R.id.mirror_induction);
        assertTrue(player.isMute());
        assertEquals("[8009=true, 8010=true, 8011=true]", events.toString());
        // Reset restores scale type 0, unmutes, saves mirror, mute and gravity full screen as
        // false, and shows a toast.
        click(R.id.reset);
        assertEquals(0, player.getScreenScaleType());
        assertFalse(player.isMute());
        PlayerSettingInfo saved = stored();
        assertFalse(saved.mirrorImage || saved.mute || saved.gravityFullScreen);
        assertEquals("恢复默认成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void danmuIsSentSignedInOnlyAndTurnsOnAndOff() {
        open(101);
        TestServer.waitUntil(() -> player.getUrl() != null);
        // Opens the danmu input; sending while signed out shows a toast, posts nothing and keeps
        // the typed text.
        click(R.id.ll_danmu_t_container2);
        assertEquals(View.VISIBLE, view(R.id.danmuInputPanel).getVisibility());
        EditText input = view(R.id.dm_content);
        input.setText("好看");
        click(R.id.tv_send_danmu);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(danmus.isEmpty());
        assertEquals("好看", input.getText().toString());

        // Any non-null loginUser counts as signed in here, even one with no fields set.
        App.loginUser = new UserInfo();
        click(R.id.ll_danmu_color_2);
        assertEquals(View.VISIBLE, view(R.id.color_text_2).getVisibility());
        assertEquals(View.GONE, view(R.id.color_text_1).getVisibility());
        click(R.id.ll_danmu_position_2);
        assertTrue(((ViewGroup) view(R.id.ll_danmu_position_2)).getChildAt(1).isSelected());
        // The sent danmu carries the text with the chosen color and position, and the input is
        // cleared only after a send that posts.
        click(R.id.tv_send_danmu);
        assertEquals(1, danmus.size());
        assertEquals("{\"text\":\"好看\",\"color\":\"#FF0000\",\"position\":5}", new Gson().toJson(danmus.get(0).object));
        assertEquals("", input.getText().toString());

        events.clear();
        // Turning danmu off saves danmuEnable false, hides the danmu settings button and the input
        // opener, and posts 8019 with null; a second tap turns it on again.
        click(R.id.tv_danmu);
        assertFalse(App.getPlayerSettingInfo().danmuEnable);
        assertEquals(View.INVISIBLE, view(R.id.im_video_dm_setting).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.ll_danmu_t_container2).getVisibility());
        assertEquals("[8019=null]", events.toString());
        click(R.id.tv_danmu);
        assertTrue(view(R.id.tv_danmu).isSelected());
    }

    @Test
    public void playStatesLabelsAndSeeking() {
        open(101);
        TestServer.waitUntil(() -> player.getUrl() != null);
        View controls = player.getChildAt(0);
        SeekBar seekBar = view(R.id.seekBar);
        // While the video plays, the controller is visible with the play button selected; in
        // portrait the top bar shows and the bottom bar is gone.
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertTrue(view(R.id.iv_play).isSelected());
        assertEquals(View.VISIBLE, view(R.id.top_bar).getVisibility());
        assertEquals(View.GONE, view(R.id.bottom_bar).getVisibility());

        // The seek bar runs from 0 to 1000: 30000 of 120000 ms gives 250, and 42 percent buffered
        // gives 420. Times under an hour print as mm:ss.
        player.setProgress(30000, 120000, 42);
        assertEquals(250, seekBar.getProgress());
        assertEquals(420, seekBar.getSecondaryProgress());
        assertEquals("00:30", text(R.id.position));
        assertEquals("02:00", text(R.id.duration));
        // 3723000 ms is 1 h 2 min 3 s, so times of an hour or more print as h:mm:ss.
        player.setProgress(3723000, 7200000, 96);
        assertEquals("1:02:03", text(R.id.position));
        assertEquals(1000, seekBar.getSecondaryProgress());

        // A drag shows where it lands, ignores progress meanwhile, then seeks there.
        player.setProgress(0, 120000, 0);
        events.clear();
        // Drives the listener directly. While tracking, progress 500 of 1000 on a 120000 ms video
        // shows 01:00 and the player's updates are ignored; releasing seeks to 60000 ms and posts
        // a single 8022.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(500);
        drag.onProgressChanged(seekBar, 500, true);
        assertEquals("01:00", text(R.id.shadow_seek_position));
        player.setProgress(1000, 120000, 0);
        assertEquals(500, seekBar.getProgress());
        drag.onStopTrackingTouch(seekBar);
        assertEquals(60000, player.getCurrentPosition());
        assertEquals("[8022=null]", events.toString());

        // The play button pauses playback and loses its selected state; release then hides the
        // controller and resets the seek bar to 0.
        click(R.id.iv_play);
        assertFalse(player.isPlaying());
        assertFalse(view(R.id.iv_play).isSelected());
        player.release();
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    public void fullScreenBackSkipAndDanmuSettingsCastAndBattery() {
        open(101);
        TestServer.waitUntil(() -> player.getUrl() != null);
        // Full screen requests landscape, shows the bottom bar in place of the top bar and selects
        // the fullscreen button.
        click(R.id.fullscreen);
        assertTrue(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, view(R.id.bottom_bar).getVisibility());
        assertEquals(View.GONE, view(R.id.top_bar).getVisibility());
        assertTrue(view(R.id.fullscreen).isSelected());
        // In full screen, back leaves full screen and returns to portrait instead of finishing the
        // activity.
        click(R.id.back);
        assertFalse(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());

        // The skip panel's switch turns skipping on with a toast; the slider value 15 shows as 15S
        // and is saved together with the flag.
        click(R.id.tv_top_after);
        click(R.id.topAfterSwitch);
        assertEquals("已开启跳过片头/尾", ShadowToast.getTextOfLatestToast());
        ((Slider) view(R.id.skip_top_time)).setValue(15);
        assertEquals("15S", text(R.id.top_after_time));
        assertTrue(stored().topAfterEnable);
        assertEquals(15, stored().topTime);
        // Back closes the open panel before it leaves.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Danmu settings: area 10 shows as 10.0行 and alpha 0.5 as 50%, both are saved, and they
        // are posted as 8014 and 8015 with those values.
        click(R.id.im_video_dm_setting);
        events.clear();
        ((Slider) view(R.id.showAreaSlider)).setValue(10);
        ((Slider) view(R.id.alphaSlider)).setValue(0.5f);
        assertEquals("10.0行", text(R.id.showAreaText));
        assertEquals("50%", text(R.id.alphaText));
        assertEquals(10f, stored().showArea, 0);
        assertEquals("[8014=10.0, 8015=0.5]", events.toString());
        // Reset returns the area text to 不限制 and alpha to 1, and shows a toast.
        click(R.id.danmu_reset);
        assertEquals("不限制", text(R.id.showAreaText));
        assertEquals(1f, stored().alpha, 0);
        assertEquals("已恢复", ShadowToast.getTextOfLatestToast());

        // Level 30 on scale 200 is 15 percent, which becomes the level of the battery icon's
        // drawable.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 200));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, ((ImageView) view(R.id.battery_level)).getDrawable().getLevel());

        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, ClingUpnpService.class);
        // Maps binding to a fresh ClingUpnpService's binder so the cast popup that iv_dlan opens
        // can bind; the popup is attached as the last child of the content view.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClingUpnpService.class),
                Robolectric.buildService(ClingUpnpService.class, bind).create().get().onBind(bind));
        click(R.id.iv_dlan);
        ViewGroup content = view(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof DlanListPopBack);

        // With no panel open and not in full screen, back finishes the screen.
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }
}
