/*
 * Drives the single header row of CmsVideoInforStickyTitleAdapter for one VodBean, against a local
 * test server seeded with vod 101 and an empty type list. Each test builds the row in a
 * Robolectric activity and clicks its controls. It then checks the tags and text, the popups and
 * dialogs, the toasts, the intents that were started and the MessageEvent codes collected through
 * EventBus. Server-backed actions finish later, so their results are awaited through the latest
 * toast text. tearDown unregisters the test, stops the server and clears the static App.loginUser,
 * so sign-in state never carries into the next test.
 */
package cc.fenvatec.adapter.cms;

import static cc.fenvatec.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.TestServer;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.UserInfo;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.toupin.dlan.DlanListPopBack;
import cc.fenvatec.ui.LoginAc;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CmsVideoInforStickyTitleAdapterTest {
    /**
     * Id 101 is the vod seeded on the server, so collect and update requests for it succeed; the
     * row with id 999 gets a failure toast instead.
     */
    private static final String VOD = "{vod_id:101,vod_name:'山海之间'}";
    /**
     * Holds the MessageEvent codes in arrival order, compared as one list string such as "[8012,
     * 9209]".
     */
    private final List<Integer> events = new ArrayList<>();
    private StandInServer server;
    private Activity activity;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.message);
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(JsonParser.parseString("{vods:[" + VOD + "],types:[]}").getAsJsonObject());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        App.loginUser = null;
    }

    private View show(String vod, boolean isCollect) {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        // The adapter is given the RecyclerView itself as its last argument, with null in the
        // second place.
        list.setAdapter(new CmsVideoInforStickyTitleAdapter(activity, null, new Gson().fromJson(vod, VodBean.class), isCollect, list));
        // The adapter's header is the only row the tests read, so child 0 is taken.
        return list.getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Appends "/" after each tag's text, so two tags give "a/b/" and an empty tag group gives "".
     */
    private static String tags(View row) {
        ViewGroup tags = row.findViewById(R.id.tagLayout);
        String shown = "";
        for (int i = 0; i < tags.getChildCount(); i++) {
            shown += ((TextView) tags.getChildAt(i)).getText() + "/";
        }
        return shown;
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    private static void toast(String text) {
        // Toasts from server replies come later, so this waits until the latest toast text equals
        // the expected one.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTagsInfoAndTheDetailPopup() {
        View row = show("{vod_name:'山海之间',vod_score:'8.6',vod_year:'2024',vod_area:'大陆,香港, ',vod_lang:'国语',"
                + "vod_class:'剧情,冒险',vod_blurb:'雪山'}", false);
        // The area "大陆,香港, " is split at commas and its blank last piece dropped, the class is
        // split the same way, and the score gets "分" appended.
        assertEquals("8.6分/2024/大陆/香港/国语/剧情/冒险/", tags(row));
        assertEquals("山海之间", text(row, R.id.titleView));
        assertEquals("8.6分  ", text(row, R.id.scoreView));
        // The sub-info keeps the class whole, "剧情,冒险", unlike the tag group.
        assertEquals(" | 2024 丨 剧情,冒险 丨 雪山", text(row, R.id.subInfoView));

        click(row, R.id.popupButton);
        // The detail popup is not part of the row, so it is found through the application shadow's
        // latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("山海之间", text(popup.getContentView(), R.id.contentTv1));
        click(popup.getContentView(), R.id.closeButton);
        assertFalse(popup.isShowing());

        // No score and a single class: "0.0分" first, the class kept whole.
        row = show("{vod_name:'午夜',vod_class:'悬疑'}", true);
        assertEquals("0.0分/悬疑/", tags(row));
        assertEquals("已收藏", text(row, R.id.collectText));
    }

    @Test
    public void collectAsksToSignInThenFlipsThroughTheServer() {
        View row = show(VOD, false);
        click(row, R.id.collectLayout);
        // With no logged-in user, collecting opens a dialog; its positive button starts LoginAc.
        // Idling the main looper runs any posted work before the started activity is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once App.loginUser is set, each click goes to the server and the label and icon flip
        // with the reply: two clicks collect and then uncollect.
        App.loginUser = new Gson().fromJson("{id:7}", UserInfo.class);
        click(row, R.id.collectLayout);
        toast("收藏成功");
        assertEquals("已收藏", text(row, R.id.collectText));
        assertTrue(row.findViewById(R.id.collectIcon).isSelected());
        click(row, R.id.collectLayout);
        toast("取消收藏成功");
        assertEquals("收藏", text(row, R.id.collectText));
        assertFalse(row.findViewById(R.id.collectIcon).isSelected());

        click(show("{vod_id:999}", false), R.id.collectLayout);
        toast("收藏失败:视频不存在");
    }

    @Test
    public void sharesDownloadsAsksForAnUpdateCastsAndRefreshes() {
        App.loginUser = new Gson().fromJson("{id:7}", UserInfo.class);
        View row = show(VOD, false);
        // Panels and popups the row opens are added to the activity's content frame as child 1,
        // above the list at child 0.
        ViewGroup screen = activity.findViewById(android.R.id.content);

        click(row, R.id.shareLayout);
        assertEquals("山海之间", text(screen.getChildAt(1), R.id.share_title));
        click(screen.getChildAt(1), R.id.share_send);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does, so the
        // shared text is read from that inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("推荐你看《山海之间》", send.getStringExtra(Intent.EXTRA_TEXT));
        // After sending, the share panel is gone, leaving only the list.
        assertEquals(1, screen.getChildCount());

        click(row, R.id.downloadLayout);
        click(row, R.id.refreshButton);
        // The download and refresh clicks each post exactly one MessageEvent, in click order.
        assertEquals("[8012, 9209]", events.toString());

        // The first ask: the confirm popup, the reward ad, the server; the next: the server only.
        click(row, R.id.updateLayout);
        ArrayList<View> found = new ArrayList<>();
        // Two views in the confirm popup carry the text "催更新", and the second one found is
        // clicked.
        screen.getChildAt(1).findViewsWithText(found, "催更新", View.FIND_VIEWS_WITH_TEXT);
        found.get(1).performClick();
        toast("催更成功，已通知作者");
        click(row, R.id.updateLayout);
        // The second ask opens no confirm popup, so the content frame still holds only the list.
        assertEquals(1, screen.getChildCount());
        toast("您已催过更新，请耐心等待");

        Intent intent = new Intent(activity, ClingUpnpService.class);
        // Robolectric hands this binder to any bindService call for ClingUpnpService, so the cast
        // button's binding connects to a service created here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(activity, ClingUpnpService.class),
                Robolectric.buildService(ClingUpnpService.class, intent).create().get().onBind(intent));
        click(row, R.id.dlanButton);
        // Idling delivers the service connection, after which the device list panel
        // DlanListPopBack is added as child 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getChildAt(1) instanceof DlanListPopBack);
    }
}
