/*
 * Exercises the home section adapters inside a real Activity built by Robolectric: the banner, the
 * custom advert, the user info row and the live title row. Picture paths resolve against the
 * static AppConstants.imageBaseUrl, which the tests point at a TemporaryFolder of generated
 * pictures and put back afterwards. Timed behaviour is driven by idling the main looper for fixed
 * spans. Clicks are checked through the banner callback list, started intents, the activity's
 * finishing state and the clipboard.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.adapter.VideoRowsTest.loaded;
import static cc.fenvatec.adapter.VideoRowsTest.picture;
import static cc.fenvatec.adapter.VideoRowsTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.cms.CmsBannerLayoutAdapter;
import cc.fenvatec.adapter.cms.CustomAdvLayoutAdapter;
import cc.fenvatec.adapter.cms.MyFgUserInfoLayoutAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.AppConstants;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.qiji.http.config.AppConfig;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.google.gson.Gson;
import com.jvzynb.tpd.R;
import com.youth.banner.Banner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home sections: banner, custom advert, user info row and the live title row. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The static base URL is captured when the test instance is created, so restore can put it
     * back after a test has pointed it at a temporary folder.
     */
    private final String imageBaseUrl = AppConstants.imageBaseUrl;
    private final Gson gson = new Gson();

    @After
    public void restore() {
        AppConstants.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Runs every main-looper task due within the given number of seconds, which is what moves the
     * banner's timer.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets app_home_msg through the App singleton's AppConfig and builds three slides. Together
     * they cover a relative slide path, a vod_pic with a leading slash when no slide is given, and
     * a full URL under the base. The adapter is kept as the list's tag so the caller can start and
     * stop it.
     */
    private RecyclerView banner(String homeMsg, List<VodBean> clicked) {
        App.getInstance().setAppConfig(gson.fromJson("{config:{app_home_msg:'" + homeMsg + "'}}", AppConfig.class));
        // Slide one has both vod_pic_slide and vod_pic; the test expects its 4x3 picture, so the
        // slide path wins.
        List<VodBean> vods = Arrays.asList(gson.fromJson("[{vod_id:1,vod_name:'轮播一',vod_pic_slide:'upload/vod/a.png',vod_pic:'x'},"
                + "{vod_id:2,vod_name:'轮播二',vod_pic:'/upload/vod/b.png'},"
                + "{vod_id:3,vod_name:'轮播三',vod_pic_slide:'" + AppConstants.imageBaseUrl + "/c.png'}]", VodBean[].class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CmsBannerLayoutAdapter adapter = new CmsBannerLayoutAdapter(activity, null, vods);
        adapter.setBannerCallback(clicked::add);
        RecyclerView list = show(activity, adapter);
        list.setTag(adapter);
        return list;
    }

    @Test
    public void bannerShowsSlidesTitlesAndMessageRotatesAndReportsClicks() throws Exception {
        File dir = folder.getRoot();
        // Each picture gets its own size so loaded() can tell which file a slide actually shows.
        picture(new File(dir, "upload/vod/a.png"), 4, 3);
        picture(new File(dir, "upload/vod/b.png"), 5, 2);
        picture(new File(dir, "c.png"), 6, 6);
        // The file: prefix makes the base a local URL, so every slide loads from the temporary
        // folder.
        AppConstants.imageBaseUrl = "file:" + dir.getPath();
        List<VodBean> clicked = new ArrayList<>();
        RecyclerView list = banner("今晚更新", clicked);
        CmsBannerLayoutAdapter adapter = (CmsBannerLayoutAdapter) list.getTag();
        View row = list.getChildAt(0);
        Banner banner = row.findViewById(R.id.bannerView);
        // The test reads slide images from banner children 0 to 2 and the title from child 3.
        TextView title = (TextView) banner.getChildAt(3);
        assertEquals("4x3", loaded((ImageView) banner.getChildAt(0)));
        assertEquals("5x2", loaded((ImageView) banner.getChildAt(1)));
        assertEquals("6x6", loaded((ImageView) banner.getChildAt(2)));
        assertEquals("今晚更新", ((TextView) row.findViewById(R.id.homeMsgView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.homeMsgLayout).getVisibility());

        assertEquals("轮播一", title.getText().toString());
        // Only the current slide is visible; four seconds later the banner has moved on to slide
        // two.
        assertEquals(View.INVISIBLE, banner.getChildAt(1).getVisibility());
        advance(4);
        assertEquals("轮播二", title.getText().toString());
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        // After stopBanner, twelve seconds (three four-second periods) pass with no change;
        // startBanner resumes from slide two.
        adapter.stopBanner();
        advance(12);
        assertEquals("轮播二", title.getText().toString());
        adapter.startBanner();
        advance(4);
        assertEquals("轮播三", title.getText().toString());
        // Clicking the third slide hands its VodBean, vod_id 3, to the callback.
        banner.getChildAt(2).performClick();
        assertEquals(3, clicked.get(0).getVod_id());
        // After the last slide the banner wraps back to the first.
        advance(4);
        assertEquals("轮播一", title.getText().toString());

        // An empty home message hides the message layout.
        row = banner("", clicked).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.homeMsgLayout).getVisibility());
    }

    /**
     * Parses a CustomAdvert, shows it with the given type and returns the row's bannerImage view.
     */
    private ImageView advert(Activity activity, String json, int type) {
        CustomAdvert advert = gson.fromJson(json, CustomAdvert.class);
        return show(activity, new CustomAdvLayoutAdapter(activity, null, advert, type)).getChildAt(0).findViewById(R.id.bannerImage);
    }

    @Test
    public void customAdvertOpensItsLinkOrTheVideo() throws Exception {
        String pic = picture(new File(folder.getRoot(), "adv.png"), 7, 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With type 1 and a web link, a click starts ACTION_VIEW on that link and leaves the
        // activity open.
        ImageView web = advert(activity, "{vod_pic:'" + pic + "',vod_link:'https://example.com/a'}", 1);
        assertEquals("7x2", loaded(web));
        web.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
        assertFalse(activity.isFinishing());

        // With type 3 and a numeric link, the link is read as vod_id 42, the player opens with the
        // name, and the current activity finishes.
        ImageView vod = advert(activity, "{vod_pic:'" + pic + "',vod_link:'42',vod_name:'广告片'}", 3);
        vod.performClick();
        assertTrue(activity.isFinishing());
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivityJavaPip.class.getName(), intent.getComponent().getClassName());
        assertEquals(42, intent.getIntExtra("vod_id", 0));
        assertEquals("广告片", intent.getStringExtra("name"));

        // An empty vod_pic with type 0 leaves the image without any click listener.
        assertFalse(advert(activity, "{vod_pic:'',vod_link:'42'}", 0).hasOnClickListeners());

        // A link that is neither a web address nor a video id does nothing.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        advert(other, "{vod_pic:'" + pic + "',vod_link:'abc'}", 3).performClick();
        assertFalse(other.isFinishing());
        // Earlier intents were already taken by getNextStartedActivity, so null here means this
        // click started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The user info row shows a picture even though it is given no data.
        RecyclerView user = show(activity, new MyFgUserInfoLayoutAdapter(activity, null));
        assertTrue(((ImageView) user.getChildAt(0).findViewById(R.id.bannerImage)).getDrawable() != null);
    }

    @Test
    public void liveTitleCopiesItsTitleAndHidesItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveVideoInforStickyTitleAdapter sticky = new LiveVideoInforStickyTitleAdapter(activity, null, "今晚八点直播");
        // Hiding before the row is bound does not stick: the title layout is still visible once
        // shown, and only a call after binding makes it GONE.
        sticky.hideTitleLayout();
        View row = show(activity, sticky).getChildAt(0);
        // The copy button puts the title string given to the constructor into the system
        // clipboard.
        row.findViewById(R.id.copyText).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("今晚八点直播", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.titleLayout).getVisibility());
        sticky.hideTitleLayout();
        assertEquals(View.GONE, row.findViewById(R.id.titleLayout).getVisibility());
    }
}
