/*
 * Checks that the video row adapters and MyAdapter turn Gson-built beans into RecyclerView rows.
 * It covers text fields, type tags with a left drawable, remarks taken from a nested JSON remark
 * list, scores, and covers loaded from local PNG files. Each test writes a PNG with a distinct
 * size into a temporary folder, builds its beans from lenient JSON and shows the adapter in a
 * Robolectric activity. It then reads views back by row index and id. Image checks wait for the
 * loader's drawable and compare its intrinsic size, so the size shows which file was loaded and
 * how it was cropped.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.cms.CmCollectionAdapterNew;
import cc.fenvatec.bean.cms.CollectionInfoBean;
import cc.fenvatec.bean.response.RoomInfo;
import cc.fenvatec.bean.response.VideoInfo;

import com.google.gson.Gson;
import com.jvzynb.tpd.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video row adapters and MyAdapter, each shown in a RecyclerView of a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class VideoRowsTest {
    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so one test's PNG
     * files never reach another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picture of the given size as a file: URL, for the image loader to fetch. */
    static String picture(File file, int width, int height) throws Exception {
        // The result of mkdirs is ignored because the parent may already exist; the call only
        // makes sure ImageIO.write has a directory to write into.
        file.getParentFile().mkdirs();
        // The pixels stay at their zero default; only the width and height matter, since loaded()
        // compares those.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file:" + file.getPath();
    }

    /**
     * Builds and sets up a new plain activity on every call, so each list starts on an empty
     * screen.
     */
    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        return show(Robolectric.buildActivity(Activity.class).setup().get(), adapter);
    }

    /**
     * setContentView replaces whatever the activity showed, so a second call on the same activity
     * drops the previous list.
     */
    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * row is a child index, so it matches the adapter position only while every row is attached
     * and none has been recycled; the cast fails if id is not a TextView.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Waits for the image loader and gives the width and height of the picture shown. */
    static String loaded(ImageView view) {
        // Image loading finishes later than binding, so the drawable is read only after waitUntil
        // sees it set.
        waitUntil(() -> view.getDrawable() != null);
        // A 4x3 file gives "4x3"; MyAdapter's 8x5 avatar gives "5x5", which shows the circle crop
        // squares the image to its shorter side.
        return view.getDrawable().getIntrinsicWidth() + "x" + view.getDrawable().getIntrinsicHeight();
    }

    static ImageView image(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    private static List<VideoInfo> videos(String json) {
        // Gson's fromJson(String) reads leniently, which is why the test JSON can use single
        // quotes and unquoted keys; Arrays.asList gives a fixed-size list.
        return Arrays.asList(new Gson().fromJson(json, VideoInfo[].class));
    }

    @Test
    public void allVideoRowsShowDetailsRemarkTypeTagAndCover() throws Exception {
        String pic = picture(new File(folder.getRoot(), "a.png"), 4, 3);
        // vRemake is a string that holds a JSON array. Row 0's first remark is empty and its
        // second is shown, row 1's is null, row 2's array is empty and row 3 has none.
        RecyclerView list = show(new AllVideoInfoAdapterNew(videos("["
                + "{vName:'甲',vTypeId:1,vArea:'大陆',vBlurb:'好看',vActor:'张三',vPic:'" + pic + "',"
                + "vRemake:'[{\"remake\":\"\"},{\"remake\":\"更新至10集\"}]'},"
                + "{vName:'乙',vTypeId:3,vArea:'香港',vLang:'粤语',vRemake:'[{\"remake\":null}]'},"
                + "{vName:'丙',vTypeId:4,vRemake:'[]'},{vName:'丁',vTypeId:9}]")));
        assertEquals(4, list.getChildCount());
        assertEquals("甲", text(list, 0, R.id.tv_name));
        // The detail joins area, language and blurb with "·" and writes "无" for each missing part.
        // Row 0 has no vLang, and row 1 has no vBlurb.
        assertEquals("详情:大陆·无·好看", text(list, 0, R.id.tv_detail));
        assertEquals("详情:香港·粤语·无", text(list, 1, R.id.tv_detail));
        assertEquals("主演:张三", text(list, 0, R.id.tv_ab));
        assertEquals("主演:无", text(list, 1, R.id.tv_ab));
        assertEquals("更新至10集", text(list, 0, R.id.tv_remake));
        assertEquals("", text(list, 1, R.id.tv_remake));
        assertEquals("", text(list, 3, R.id.tv_remake));
        // vTypeId 1, 3, 4 and 9 in row order give these tags, so the unlisted 9 still shows "剧集".
        String[] tags = {"电影", "综艺", "动漫", "剧集"};
        for (int row = 0; row < 4; row++) {
            assertEquals(tags[row], text(list, row, R.id.tv_type));
            // Index 0 of getCompoundDrawables is the left drawable, so every tag must carry an
            // icon on that side.
            assertNotNull(((TextView) list.getChildAt(row).findViewById(R.id.tv_type)).getCompoundDrawables()[0]);
        }
        assertEquals("4x3", loaded(image(list, 0, R.id.im_pic)));
    }

    @Test
    public void newVideoAndCollectionCardsShowScoreRemarkAndCover() throws Exception {
        String pic = picture(new File(folder.getRoot(), "b.png"), 5, 2);
        RecyclerView list = show(new NewVideoAdapterNew(videos("["
                + "{vName:'甲',vScore:'8.5',vPic:'" + pic + "',vRemake:'[{\"remake\":\"HD\"}]'},"
                + "{vName:'乙',vScore:'0.0',vRemake:'[]'},{vName:'丙'}]")));
        assertEquals("8.5", text(list, 0, R.id.tv_score));
        // A "0.0" score and a missing score both leave the score view empty.
        assertEquals("", text(list, 1, R.id.tv_score));
        assertEquals("", text(list, 2, R.id.tv_score));
        assertEquals("HD", text(list, 0, R.id.tv_remake));
        assertEquals("", text(list, 2, R.id.tv_remake));
        assertEquals("5x2", loaded(image(list, 0, R.id.im_pic)));

        // CollectionInfoBean nests the name and pic under data, unlike the flat VideoInfo fields.
        List<CollectionInfoBean> collected = Arrays.asList(new Gson().fromJson(
                "[{data:{name:'收藏一',pic:'" + pic + "'}},{data:{name:'收藏二'}}]", CollectionInfoBean[].class));
        list = show(new CmCollectionAdapterNew(collected));
        assertEquals("收藏二", text(list, 1, R.id.tv_name));
        assertEquals("5x2", loaded(image(list, 0, R.id.im_pic)));

        list = show(new HistoryItemHorizontalListViewAdapter(videos("[{vName:'看过一',vPic:'" + pic + "'},{vName:'看过二'}]")));
        assertEquals("看过二", text(list, 1, R.id.tv_name));
        assertEquals("5x2", loaded(image(list, 0, R.id.im_pic)));
    }

    @Test
    public void gridCardsVerticalAndHorizontal() throws Exception {
        String pic = picture(new File(folder.getRoot(), "c.png"), 6, 4);
        // Each item carries both vName and name, so the two grid forms can be told apart by which
        // field they show. Only row 0 has vPic, and only row 1 has pic.
        List<VideoInfo> items = videos("[{vName:'竖一',name:'横一',vScore:'7.0',vPic:'" + pic + "',"
                + "vRemake:'[{\"remake\":\"\"},{\"remake\":\"完结\"}]'},{vName:'竖二',name:'横二',pic:'" + pic + "',vScore:'0.0'}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This form shows vName, the remark chosen from vRemake and the score, and hides the actor
        // view; its cover comes from row 0's vPic.
        RecyclerView list = show(activity, new GridLayoutAdapter(activity, null, items, 2));
        assertEquals(2, list.getChildCount());
        assertEquals("竖一", text(list, 0, R.id.nameText));
        assertEquals("完结", text(list, 0, R.id.remakeText));
        assertEquals("", text(list, 1, R.id.remakeText));
        assertEquals("7.0", text(list, 0, R.id.scoreView));
        assertEquals("", text(list, 1, R.id.scoreView));
        assertEquals("6x4", loaded(image(list, 0, R.id.picture)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.actor).getVisibility());

        // With the extra argument 1 the same items show name, the actor view turns visible and the
        // cover comes from row 1's pic.
        list = show(activity, new GridLayoutAdapter(activity, null, items, 2, 1));
        assertEquals("横二", text(list, 1, R.id.nameText));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.actor).getVisibility());
        assertEquals("6x4", loaded(image(list, 1, R.id.picture)));
    }

    @Test
    public void myAdapterShowsNicknameAndCircleCroppedAvatar() throws Exception {
        String avatar = picture(new File(folder.getRoot(), "d.png"), 8, 5);
        List<RoomInfo> rooms = Arrays.asList(new Gson().fromJson(
                "[{nickname:'主播甲',avatar:'" + avatar + "'},{nickname:'主播乙'}]", RoomInfo[].class));
        RecyclerView list = show(new MyAdapter(rooms));
        assertEquals("主播甲", text(list, 0, R.id.tv_txt));
        assertEquals("主播乙", text(list, 1, R.id.tv_txt));
        // The 8x5 avatar comes back as 5x5, which shows it was cropped to a square before being
        // drawn.
        assertEquals("5x5", loaded(image(list, 0, R.id.im_pic)));
    }
}
