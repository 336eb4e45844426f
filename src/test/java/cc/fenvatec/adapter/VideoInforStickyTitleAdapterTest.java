/*
 * Checks the sticky header for a video: its text fields, its action buttons and a collect state
 * that is kept on the test server. setUp starts TestServer with empty data and registers this
 * object on the default EventBus, so onEvent records every MessageEvent the header posts. tearDown
 * undoes both and clears App.loginUser so a signed-in user does not carry over into other tests.
 * Collect clicks are answered asynchronously, so the tests poll with waitUntil.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.TestServer;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.UserInfo;
import cc.fenvatec.bean.response.VideoInfo;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jvzynb.tpd.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoInforStickyTitleAdapterTest {
    /**
     * Events are kept in the order they were posted, which the asserts rely on.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private StandInServer server;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        JsonObject data = new JsonObject();
        server = TestServer.start(data);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        App.loginUser = null;
    }

    /**
     * JUnit makes a new instance for every test method, so each test gets its own freshly built
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Parses the VideoInfo and shows its header in a vertical host with a LinearLayoutHelper.
     */
    private RecyclerView show(String json) {
        VideoInfo info = new Gson().fromJson(json, VideoInfo.class);
        return AdapterHost.show(new VideoInforStickyTitleAdapter(activity, new LinearLayoutHelper(), info), RecyclerView.VERTICAL);
    }

    /**
     * Takes the top compound drawable (index 1 of left, top, right, bottom) and returns the
     * resource id its shadow says it was created from.
     */
    private static int icon(TextView view) {
        return shadowOf(view.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void showsTheVideoAndHandlesItsActions() {
        RecyclerView list = show("{vDetailId:7,vName:'山海之间',vClass:'剧情',vBlurb:'登山队的故事'}");
        assertEquals("山海之间", AdapterHost.text(list, 0, R.id.sticky_title));
        // A missing score is shown as 0.0 followed by two spaces.
        assertEquals("0.0分  ", AdapterHost.text(list, 0, R.id.sticky_score));
        assertEquals("剧情 丨 登山队的故事", AdapterHost.text(list, 0, R.id.sticky_desc));

        // With no signed-in user, collect only shows a toast and sends nothing.
        list.getChildAt(0).findViewById(R.id.sticky_collect).performClick();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.sticky_play).performClick();
        list.getChildAt(0).findViewById(R.id.sticky_report).performClick();
        // Play posts 2001 first, then report posts 3003 carrying the VideoInfo as its object.
        assertEquals(2001, events.get(0).message);
        assertEquals(3003, events.get(1).message);
        assertEquals("山海之间", ((VideoInfo) events.get(1).object).getvName());

        list.getChildAt(0).findViewById(R.id.sticky_share).performClick();
        // Share starts a chooser whose wrapped intent, in EXTRA_INTENT, carries the video name as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("山海之间", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        list.getChildAt(0).findViewById(R.id.sticky_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // For a live video (isLive 1) the description stays empty and play posts nothing, so the
        // event count stays at 2.
        RecyclerView live = show("{isLive:1,vName:'直播间',vBlurb:'简介'}");
        assertEquals("", AdapterHost.text(live, 0, R.id.sticky_desc));
        live.getChildAt(0).findViewById(R.id.sticky_play).performClick();
        assertEquals(2, events.size());
    }

    @Test
    public void collectIsFetchedAndToggledForTheSignedInUser() {
        // Signing in user 3 makes collect go to the server; no icon is shown until the first
        // answer arrives.
        UserInfo user = new UserInfo();
        user.id = 3;
        App.loginUser = user;
        RecyclerView list = show("{vDetailId:7,vName:'山海之间',vScore:'8.6'}");
        assertEquals("8.6分  ", AdapterHost.text(list, 0, R.id.sticky_score));
        TextView collect = AdapterHost.view(list, 0, R.id.sticky_collect);
        collect.performClick();
        waitUntil(() -> collect.getCompoundDrawables()[1] != null);
        assertEquals(R.drawable.ic_collect_on, icon(collect));
        collect.performClick();
        waitUntil(() -> icon(collect) == R.drawable.ic_collect_off);

        collect.performClick();
        waitUntil(() -> icon(collect) == R.drawable.ic_collect_on);
        // A new header for the same id 7 asks the server and shows the stored on state.
        RecyclerView again = show("{vDetailId:7,vName:'山海之间'}");
        TextView shown = AdapterHost.view(again, 0, R.id.sticky_collect);
        waitUntil(() -> shown.getCompoundDrawables()[1] != null);
        assertEquals(R.drawable.ic_collect_on, icon(shown));
        // After the header for id 7 is toggled off, the header for id 8 still shows no top icon.
        RecyclerView other = show("{vDetailId:8,vName:'别的'}");
        TextView none = AdapterHost.view(other, 0, R.id.sticky_collect);
        shown.performClick();
        waitUntil(() -> icon(shown) == R.drawable.ic_collect_off);
        assertSame(null, none.getCompoundDrawables()[1]);
    }
}
