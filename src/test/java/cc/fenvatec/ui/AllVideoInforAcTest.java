/*
 * Runs AllVideoInforAc, the paged video list, against a local server from TestServer.start seeded
 * with 23 generated videos, and checks paging, filtering, opening a detail and the failure toasts.
 * Each test builds the activity from an intent carrying title, vod_play_from, level and type. It
 * then waits on the activity's RecyclerView and SmartRefreshLayout while requests finish off the
 * main thread. The last test points the base URL at a raw HttpServer that answers two requests
 * from a queue, so it can reach the empty-data and error-code branches.
 */
package cc.fenvatec.ui;

import static cc.fenvatec.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cc.fenvatec.TestServer;
import cc.fenvatec.app.AppConstants;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.DataHolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jvzynb.tpd.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AllVideoInforAcTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Video i gets type 2 when even and 1 when odd, class 剧情 when i ≤ 3 and level 9 when i ≤
        // 2. The filters therefore select known sets: level 9 gives videos 1 and 2, and type 1
        // with class 剧情 gives videos 1 and 3.
        JsonArray vods = new JsonArray();
        for (int i = 1; i <= 23; i++) {
            JsonObject vod = new JsonObject();
            vod.addProperty("vod_id", i);
            vod.addProperty("type_id", i % 2 == 0 ? 2 : 1);
            vod.addProperty("vod_name", "片" + i);
            vod.addProperty("vod_area", "大陆");
            vod.addProperty("vod_class", i <= 3 ? "剧情" : "喜剧");
            vod.addProperty("vod_level", i <= 2 ? 9 : 0);
            vod.addProperty("vod_play_from", "ydm3u8");
            vods.add(vod);
        }
        JsonObject data = new JsonObject();
        data.add("vods", vods);
        data.add("types", new JsonArray());
        // The server is stored so the @After method can stop it and the failure test can stop it
        // early.
        server = TestServer.start(data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private AllVideoInforAc open(String title, String from, int level, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllVideoInforAc.class)
                .putExtra("title", title).putExtra("vod_play_from", from).putExtra("level", level).putExtra("type", type);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be queried at once while the list request is still outstanding.
        return Robolectric.buildActivity(AllVideoInforAc.class, intent).setup().get();
    }

    private static String name(AllVideoInforAc ac, int row) {
        // Reads the name of the row at a child index; it only works for rows the RecyclerView has
        // laid out, so callers wait for the expected child count first.
        return ((TextView) ac.recyclerView.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void pagesThroughTheListAndOpensADetail() {
        AllVideoInforAc ac = open("全部", "ydm3u8", 0, 0);
        assertEquals("全部", ac.toolbar.getTitle().toString());
        // A page holds 20, so the first request shows videos 1 to 20, and the refresh indicator is
        // off once they are in.
        waitUntil(() -> ac.recyclerView.getChildCount() == 20);
        assertFalse(ac.smartRefreshLayout.isRefreshing());
        assertEquals("片1", name(ac, 0));
        // The type label follows type_id: video 1 has type 1 and shows 电影, while video 2 has type
        // 2 and shows 剧集.
        assertEquals("电影", ((TextView) ac.recyclerView.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("剧集", ((TextView) ac.recyclerView.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        // The detail line joins the area with two more parts, and fields missing from the seeded
        // video show as 无.
        assertEquals("详情:大陆·无·无", ((TextView) ac.recyclerView.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());

        // The second page holds the remaining 3 videos, 21 to 23, bringing the rows to 23.
        ac.smartRefreshLayout.autoLoadMore();
        waitUntil(() -> ac.recyclerView.getChildCount() == 23);
        assertEquals("片23", name(ac, 22));
        // A page shorter than 20 is the last: no further request.
        ac.smartRefreshLayout.autoLoadMore();
        assertEquals("全部加载完成", ShadowToast.getTextOfLatestToast());
        assertEquals(23, ac.recyclerView.getChildCount());

        // Row 4 is video 5. A click shows a loading dialog, which closes once the detail fetch has
        // stored the VodBean under vdeoInfo in DataHolder.
        ac.recyclerView.getChildAt(4).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> DataHolder.getInstance().get("vdeoInfo") != null);
        assertEquals(5, ((VodBean) DataHolder.getInstance().get("vdeoInfo")).getVod_id());
        assertFalse(loading.isShowing());

        // The toolbar's home item finishes the activity.
        ac.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void filtersByLevelAndByTypeWithTitleAsClass() {
        // With title 推荐 and level 9 the list holds the two level-9 videos; with type 1 the title
        // 剧情 serves as the class filter, leaving videos 1 and 3.
        AllVideoInforAc byLevel = open("推荐", null, 9, 0);
        waitUntil(() -> byLevel.recyclerView.getChildCount() == 2);
        AllVideoInforAc byType = open("剧情", null, 0, 1);
        waitUntil(() -> byType.recyclerView.getChildCount() == 2);
        assertEquals("片1", name(byType, 0));
        assertEquals("片3", name(byType, 1));
    }

    @Test
    public void saysLoadingFailedWhenTheServerIsGone() {
        AllVideoInforAc ac = open("全部", "ydm3u8", 0, 0);
        waitUntil(() -> ac.recyclerView.getChildCount() == 20);
        // Stopping the server makes the next load fail: the toast appears and the load-more state
        // ends instead of staying on.
        server.stop();
        ac.smartRefreshLayout.autoLoadMore();
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ac.smartRefreshLayout.isLoading());

        // A new activity with no server still ends its refresh, and it shows no rows.
        AllVideoInforAc gone = open("全部", "ydm3u8", 0, 0);
        waitUntil(() -> !gone.smartRefreshLayout.isRefreshing());
        assertEquals(0, gone.recyclerView.getChildCount());
    }

    @Test
    public void endsTheRefreshOnAnAnswerWithoutAListOrWithAnErrorCode() throws Exception {
        // One answer is taken per request, in order; a third request would find the queue empty
        // and the handler would fail on the null from poll.
        Deque<String> answers = new ArrayDeque<>(List.of("{code:200,data:{}}", "{code:500,message:'服务器繁忙'}"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = answers.poll().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // BASE_URL is a static field, so all of the app's requests go to this server until
        // something sets it again.
        AppConstants.BASE_URL = "http://127.0.0.1:" + http.getAddress().getPort();
        try {
            AllVideoInforAc ac = open("全部", "ydm3u8", 0, 0);
            // An answer with code 200 but no list in data ends the refresh with the empty-data
            // toast.
            waitUntil(() -> "数据为空,请联系管理员！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ac.smartRefreshLayout.isRefreshing());
            ac.smartRefreshLayout.autoRefresh();
            // An error code shows the server's message as the toast and also ends the refresh.
            waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ac.smartRefreshLayout.isRefreshing());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            http.stop(0);
        }
    }
}
