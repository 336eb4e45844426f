/*
 * Covers the comment adapters: ReviewnfoListLayoutAdapter with a pinned comment taken from
 * AppConfig, the sort label of ReviewnfoTextLayoutAdapter, the child rows of
 * ReviewnfoChildAdapter, and reporting through a local server seeded with comment 11. Each text
 * check returns the text with its colour as hex ARGB, which shows both what a name says and how it
 * is styled. pinned() sets the AppConfig on the shared App instance, so tearDown clears it again
 * and stops the server.
 */
package cc.fenvatec.adapter.cms;

import static cc.fenvatec.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.TestServer;
import cc.fenvatec.adapter.StickyTitleAdapter.CmsDetailInfo.CommentList;
import cc.fenvatec.app.App;
import cc.fenvatec.app.AppConstants;
import cc.fenvatec.bean.qiji.http.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jvzynb.tpd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReviewnfoAdaptersTest {
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Comment 11 exists on the server: its first report succeeds and a second report of it
        // gets "您已举报过该评论", while id 13 gets "评论不存在".
        server = TestServer.start(JsonParser.parseString("{comments:[{id:11,comment_content:'好看'}]}").getAsJsonObject());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        App.getInstance().setAppConfig(null);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    private static List<CommentList> comments(String json) {
        // The anonymous TypeToken subclass keeps the generic List<CommentList> type, which Gson
        // needs to build CommentList elements.
        return new Gson().fromJson(json, new TypeToken<List<CommentList>>() { }.getType());
    }

    private ReviewnfoListLayoutAdapter pinned(String avatar, String json) {
        // With system_config_top_comment_status true, the adapter puts a pinned entry built from
        // these name, content and avatar fields at index 0 of its list.
        App.getInstance().setAppConfig(new Gson().fromJson("{system_ad_config:{system_config_top_comment_status:true,system_config_top_comment_content:'欢迎',"
                + "system_config_top_comment_name:'管理员',system_config_top_comment_avtar:'" + avatar + "'}}", AppConfig.class));
        // The config must be set before the adapter is constructed, because the pinned entry
        // already sits in getmCommentList() afterwards.
        return new ReviewnfoListLayoutAdapter(activity, null, comments(json));
    }

    /** The view's text and its colour. */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Black text, for example, gives "名字/ff000000".
        return view.getText() + "/" + Integer.toHexString(view.getCurrentTextColor());
    }

    private static void report(View icon, String toast) {
        icon.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定想要举报该用户吗？", shadowOf(confirm).getMessage().toString());
        // The report request is sent from the dialog's negative button, and the reply is then
        // awaited as a toast.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsThePinnedCommentFirstThenTheRows() {
        // create_time is set three hours in the past in the format the adapter reads, so it shows
        // as "3小时前"; "昨天" does not fit that format and is shown unchanged.
        ReviewnfoListLayoutAdapter adapter = pinned("upload/app/a.png", "[{comment_id:11,user_name:'阿青',user_is_vip:true,create_time:'"
                + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - 3 * 3600_000L)) + "',child_user_name:'小明',child_comment_content:'同意',comment_reply:2},{comment_id:12,user_name:'路人',create_time:'昨天'}]");
        List<Object> clicks = new ArrayList<>();
        adapter.setmOnBannerClickListener((comment, position) -> clicks.add(position));
        adapter.setmOnChildUserClickListener(comment -> clicks.add(comment.getChild_user_name()));
        RecyclerView rows = show(adapter);
        // Child 0 is the pinned entry and children 1 and 2 are the two JSON comments.
        View top = rows.getChildAt(0), vip = rows.getChildAt(1), plain = rows.getChildAt(2);
        assertEquals("管理员/ff000000", text(top, R.id.userName));
        // The avatar path "upload/app/a.png" is joined to BASE_URL with a slash, while "b.png" is
        // kept exactly as given.
        assertEquals(AppConstants.BASE_URL + "/upload/app/a.png", adapter.getmCommentList().get(0).getUser_avatar());
        assertEquals(View.GONE, top.findViewById(R.id.tipOffIcon).getVisibility());
        assertEquals("阿青/ffff0000", text(vip, R.id.userName));
        assertEquals("3小时前/ff757575", text(vip, R.id.time));
        assertEquals("查看2条回复/fffb8c00", text(vip, R.id.replyCountText));
        assertEquals("昨天/ff757575", text(plain, R.id.time));
        assertEquals(View.GONE, plain.findViewById(R.id.childCommentCard).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.childCommentCard).getVisibility());
        assertEquals("小明：同意", ((TextView) vip.findViewById(R.id.childUserText)).getText());
        // A comment without an avatar falls back to the icon_qw mipmap.
        assertEquals(R.mipmap.icon_qw, shadowOf(((ImageView) plain.findViewById(R.id.avatar)).getDrawable()).getCreatedFromResId());
        // Clicking reply on the pinned row records nothing, the VIP row records its position 1,
        // and the child card records the child user name, giving "1, 小明".
        top.findViewById(R.id.replyLayout).performClick();
        vip.findViewById(R.id.replyLayout).performClick();
        vip.findViewById(R.id.childCommentCard).performClick();
        assertEquals("b.png", pinned("b.png", "[]").getmCommentList().get(0).getUser_avatar());

        ReviewnfoTextLayoutAdapter sort = new ReviewnfoTextLayoutAdapter(activity, null);
        sort.setOnTextClickListener(clicks::add);
        View label = show(sort).getChildAt(0).findViewById(R.id.sortText);
        // Each click toggles the sort label and passes its new text, first "按热度" and then "按时间".
        label.performClick();
        label.performClick();
        assertEquals("[1, 小明, 按热度, 按时间]", clicks.toString());
    }

    @Test
    public void reportsCommentsThroughTheServer() {
        report(show(new ReviewnfoListLayoutAdapter(activity, null, comments("[{id:11,comment_id:11}]"))).getChildAt(0).findViewById(R.id.tipOffIcon), "举报成功");

        // The child adapter reads comment_name for the user name; row 2 has no create_time and
        // shows empty text.
        RecyclerView rows = show(new ReviewnfoChildAdapter(comments("[{id:11,comment_name:'阿青',user_is_vip:true,create_time:'y'},{id:13,comment_name:'路人',create_time:'x'},{id:14}]")));
        assertEquals("阿青/ffff0000", text(rows.getChildAt(0), R.id.tv_reviewnfoti_user_name));
        assertEquals("路人/ff000000", text(rows.getChildAt(1), R.id.tv_reviewnfoti_user_name));
        assertEquals("x/ff757575", text(rows.getChildAt(1), R.id.tv_reviewnfoti_time));
        assertEquals("/ff757575", text(rows.getChildAt(2), R.id.tv_reviewnfoti_time));
        // A comment with no child user hides the child card.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.cv_child_user).getVisibility());
        report(rows.getChildAt(0).findViewById(R.id.iv_jb), "您已举报过该评论");
        report(rows.getChildAt(1).findViewById(R.id.iv_jb), "评论不存在");
    }
}
