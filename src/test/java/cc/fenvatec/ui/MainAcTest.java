/*
 * Runs MainAc, the home screen, against the data from StandInServer.loadData served through
 * TestServer.start. Each test starts the server in launch, which also waits until the grid has
 * children, and the @After method stops it. A test that launches twice stops the first server
 * itself. In the grid, child 0 is a header holding rows of filter chips and the later children are
 * video cells, so helpers read chips through tagRow and cell names through names. The tests cover
 * the first column and its menu, filtering and paging, a refresh that restarts from the recommend
 * list, and sign-in on LoginAc.
 */
package cc.fenvatec.ui;

import static cc.fenvatec.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.TestServer;
import cc.fenvatec.app.App;
import cc.fenvatec.base.CmsVideoFilterFragment;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jvzynb.tpd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainAcTest {
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainAc launch(JsonObject data) throws Exception {
        // The server starts before the activity so that its first requests can be answered; the
        // wait ends once the grid has any child, which may still be only the header.
        server = TestServer.start(data);
        MainAc ac = Robolectric.buildActivity(MainAc.class).setup().get();
        waitUntil(() -> grid(ac) != null && grid(ac).getChildCount() > 0);
        return ac;
    }

    private static RecyclerView grid(MainAc ac) {
        // Looked up on every call rather than kept, since the grid may not exist yet while the
        // first data is loading.
        return ac.findViewById(R.id.recyclerView);
    }

    /** Cell texts of the grid, after the header row. */
    private static String names(MainAc ac) {
        StringBuilder sb = new StringBuilder();
        // Starts at 1 to skip the header, and names are joined with commas, so three cells give
        // "A,B,C".
        for (int i = 1; i < grid(ac).getChildCount(); i++) {
            sb.append(i > 1 ? "," : "").append(((TextView) grid(ac).getChildAt(i).findViewById(R.id.tv_name)).getText());
        }
        return sb.toString();
    }

    private static RecyclerView tagRow(MainAc ac, int row) {
        // The header's children are the filter rows: row 0 holds the class chips, row 1 the areas
        // and row 4 the sort options, as the tests use them.
        ViewGroup headers = (ViewGroup) grid(ac).getChildAt(0);
        return headers.getChildAt(row).findViewById(R.id.tagRecycler);
    }

    @Test
    public void showsTheFirstColumnOfEitherConfigAndOpensItsMenu() throws Exception {
        JsonObject data = StandInServer.loadData();
        MainAc ac = launch(data);
        assertEquals("电影", ((Toolbar) ac.findViewById(R.id.toolbar)).getTitle().toString());
        // The column shown is the first entry of types, its cells come from its recommend list,
        // and the class row starts with chip 0 selected.
        assertEquals("山海之间,午夜列车,星河彼岸", names(ac));
        assertEquals("欢迎使用，新片每日更新", App.getInstance().getConfig().getApp_home_msg());
        RecyclerView classRow = tagRow(ac, 0);
        assertEquals(5, classRow.getChildCount());
        assertTrue(classRow.getChildAt(0).isSelected());
        assertEquals("最新", ((TextView) tagRow(ac, 4).getChildAt(0)).getText().toString());

        // Menu items 1 to 4, in turn, start the full list for this column with its title and type,
        // open a dialog holding scaleGroup, open one holding showAreaSlider, and start LoginAc.
        shadowOf(ac).clickMenuItem(1);
        Intent all = shadowOf(ac).getNextStartedActivity();
        assertEquals(AllVideoInforAc.class.getName(), all.getComponent().getClassName());
        assertEquals("电影", all.getStringExtra("title"));
        assertEquals(1, all.getIntExtra("type", 0));
        shadowOf(ac).clickMenuItem(2);
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.scaleGroup) != null);
        shadowOf(ac).clickMenuItem(3);
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.showAreaSlider) != null);
        shadowOf(ac).clickMenuItem(4);
        assertEquals(LoginAc.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // Stopped here because launch below assigns a new server, and the @After method stops only
        // the last one.
        server.stop();

        // Moving the first type to the end makes 剧集 the first column, which shows that the title
        // and cells follow the order of types.
        JsonArray types = data.getAsJsonArray("types");
        JsonElement first = types.remove(0);
        types.add(first);
        MainAc second = launch(data);
        assertEquals("剧集", ((Toolbar) second.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("老街故事,云端之上", names(second));
    }

    @Test
    public void filtersPagesRefreshesAndOpensAVideo() throws Exception {
        JsonObject data = StandInServer.loadData();
        JsonArray vods = data.getAsJsonArray("vods");
        // Fourteen extra type-1 videos in area 香港, with ids 500 to 513, years 2000 to 2013 and
        // names 港片0 to 港片13.
        for (int i = 0; i < 14; i++) {
            JsonObject vod = new JsonObject();
            vod.addProperty("vod_id", 500 + i);
            vod.addProperty("type_id", 1);
            vod.addProperty("vod_name", "港片" + i);
            vod.addProperty("vod_area", "香港");
            vod.addProperty("vod_year", 2000 + i);
            vods.add(vod);
        }
        MainAc ac = launch(data);
        SmartRefreshLayout refresh = ac.findViewById(R.id.refreshLayout);
        View area = tagRow(ac, 1).getChildAt(2);
        assertEquals("香港", ((TextView) area).getText().toString());
        // Choosing 香港 selects that chip and clears chip 0; a page holds 12 here, namely 午夜列车 and
        // then 港片13 down to 港片3.
        area.performClick();
        waitUntil(() -> names(ac).startsWith("午夜列车"));
        assertTrue(tagRow(ac, 1).getChildAt(2).isSelected());
        assertFalse(tagRow(ac, 1).getChildAt(0).isSelected());
        assertEquals("午夜列车,港片13,港片12,港片11,港片10,港片9,港片8,港片7,港片6,港片5,港片4,港片3", names(ac));
        // Load-more adds the remaining three, 港片2 to 港片0, giving 15 cells plus the header, which
        // makes 16 children.
        refresh.autoLoadMore();
        waitUntil(() -> grid(ac).getChildCount() == 16);
        assertTrue(names(ac).endsWith("港片3,港片2,港片1,港片0"));

        // This chip leaves no match, so the empty view shows and the grid keeps only the header.
        tagRow(ac, 3).getChildAt(3).performClick();
        TextView empty = ac.findViewById(R.id.emptyView);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(1, grid(ac).getChildCount());

        // Refresh hides the empty view and puts the area chip back on position 0, as checked after
        // the next load-more.
        refresh.autoRefresh();
        assertEquals(View.GONE, empty.getVisibility());
        // Page 1 is the config's recommend list; load-more goes on from page 2 without a repeat.
        assertTrue(names(ac).startsWith("山海之间,午夜列车,星河彼岸,港片13"));
        refresh.autoLoadMore();
        waitUntil(() -> grid(ac).getChildCount() == 18);
        // The 17 cells after load-more are all distinct, so page 2 repeats nothing from the
        // recommend list.
        assertEquals(17, new HashSet<>(Arrays.asList(names(ac).split(","))).size());
        assertTrue(tagRow(ac, 1).getChildAt(0).isSelected());

        // Child 2 is the second cell, 午夜列车, and its id 102 and name go to PlayerActivityJavaPip as
        // extras.
        grid(ac).getChildAt(2).performClick();
        Intent play = shadowOf(ac).getNextStartedActivity();
        assertEquals(PlayerActivityJavaPip.class.getName(), play.getComponent().getClassName());
        assertEquals(102, play.getIntExtra("vod_id", 0));
        assertEquals("午夜列车", play.getStringExtra("name"));

        // A column whose type_id 99 is absent from the server's types, built by hand: initView and
        // initData run directly and destroy ends it.
        TypeList unknown = new Gson().fromJson("{\"type_id\":99,\"type_name\":\"无\",\"recommend_list\":[]}", TypeList.class);
        CmsVideoFilterFragment page = new CmsVideoFilterFragment(ac, unknown);
        View view = page.initView();
        page.initData();
        RecyclerView sortRow = ((ViewGroup) ((ViewGroup) view.findViewById(R.id.recyclerView)).getChildAt(0))
                .getChildAt(4).findViewById(R.id.tagRecycler);
        // Choosing a sort here requests the missing column, and the answer is shown as the 栏目不存在
        // toast.
        sortRow.getChildAt(1).performClick();
        waitUntil(() -> "栏目不存在".equals(ShadowToast.getTextOfLatestToast()));
        page.destroy();

        // With the server gone, load-more fails with a toast and the loading state ends.
        server.stop();
        refresh.autoLoadMore();
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refresh.isLoading());
    }

    @Test
    public void signsInWithANameAndRefusesAnEmptyOne() throws Exception {
        server = TestServer.start(StandInServer.loadData());
        // Cleared first so a user left by another test cannot count as signed in.
        App.loginUser = null;
        LoginAc login = Robolectric.buildActivity(LoginAc.class).setup().get();
        // An empty name is refused on the screen itself with a toast, and no user is stored.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(App.getUser());
        ((EditText) login.findViewById(R.id.et_user_name)).setText("小明");
        login.findViewById(R.id.btn_login).performClick();
        // A non-empty name signs in: the activity finishes, App.loginUser holds the name, and the
        // user info id is 2 from the server's answer.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", App.loginUser.user_name);
        assertEquals(2, App.getUserInfo().id);
        // Reset because App.loginUser is static and would otherwise carry into other tests.
        App.loginUser = null;
    }
}
