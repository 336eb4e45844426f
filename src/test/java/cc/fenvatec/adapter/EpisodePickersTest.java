/*
 * Checks the episode, source, play line, resource and tag pickers. Each builds its list with
 * fromJson, shows it through AdapterHost.show in a horizontal or vertical RecyclerView, and reads
 * row views by id. Selection is read with selected, which also requires the label and its
 * container to agree. The source test runs with xhdpi qualifiers, so its pixel sizes are dp values
 * doubled.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.adapter.AdapterHost.fromJson;
import static cc.fenvatec.adapter.AdapterHost.show;
import static cc.fenvatec.adapter.AdapterHost.text;
import static cc.fenvatec.adapter.AdapterHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.StickyTitleAdapter.CmsDetailInfo.Url;
import cc.fenvatec.adapter.StickyTitleAdapter.CmsDetailInfo.VodPlayList;
import cc.fenvatec.adapter.cms.ItemPlayUrlsAdapter;
import cc.fenvatec.adapter.cms.PrepareAdapter;
import cc.fenvatec.bean.response.VideoUrl;
import cc.fenvatec.bean.response.vipVideoUrlList;

import com.jvzynb.tpd.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EpisodePickersTest {

    /**
     * Asserts that tv_quantity and ll_quantity carry the same selected state and returns that
     * state, so one call checks both views.
     */
    private static boolean selected(RecyclerView list, int row) {
        boolean text = view(list, row, R.id.tv_quantity).isSelected();
        assertEquals(text, view(list, row, R.id.ll_quantity).isSelected());
        return text;
    }

    @Test
    public void episodesShowNamesSelectionAndVipBadge() {
        // isSelect on each Url decides the selected look and vip decides the badge; the first Url
        // has neither.
        List<Url> urls = fromJson("[{name:'第1集'},{name:'第2集',vip:true,isSelect:true},{name:'第3集',vip:true}]", Url.class);
        RecyclerView list = show(new PopHorizontalListViewAdapter(urls), RecyclerView.HORIZONTAL);
        assertEquals("第3集", text(list, 2, R.id.tv_quantity));
        assertFalse(selected(list, 0));
        assertTrue(selected(list, 1));
        assertEquals(View.GONE, view(list, 0, R.id.im_vip).getVisibility());
        assertEquals(View.VISIBLE, view(list, 2, R.id.im_vip).getVisibility());
        // Moving the isSelect flag on the models and calling notifyDataSetChanged must re-bind the
        // rows to the new flags.
        urls.get(1).isSelect = false;
        urls.get(0).isSelect = true;
        list.getAdapter().notifyDataSetChanged();
        assertTrue(selected(list, 0));
        assertFalse(selected(list, 1));

        // The same Url list is shown again through PopDownAdapter, and its rows are expected
        // visible.
        RecyclerView down = show(new PopDownAdapter(urls), RecyclerView.VERTICAL);
        assertEquals("第2集", text(down, 1, R.id.tv_quantity));
        assertEquals(View.VISIBLE, view(down, 1, R.id.re_root).getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sourcesShowCountVipAndSelectionWithTheirMargins() {
        List<VodPlayList> sources = fromJson("[{player_info:{show:'高清',vip_type:0},url_count:30},"
                + "{player_info:{show:'蓝光',vip_type:1},url_count:12,isSelect:true},{player_info:{show:'备用',vip_type:2},url_count:8}]", VodPlayList.class);
        RecyclerView list = show(new SourceHorizontalListViewAdapter(sources), RecyclerView.HORIZONTAL);
        // The label joins the source name and its url_count on two lines: show '高清' with 30 gives
        // "高清\n 共30集".
        assertEquals("高清\n 共30集", text(list, 0, R.id.tv_quantity));
        assertEquals("蓝光\n 共12集", text(list, 1, R.id.tv_quantity));
        for (int row = 0; row < 3; row++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view(list, row, R.id.re_root).getLayoutParams();
            assertEquals(112, params.height);
            assertEquals(20, params.leftMargin);
            assertEquals(10, params.bottomMargin);
            // Only the last of the three rows gets a right margin, so the strip ends with the same
            // 20px space it starts with.
            assertEquals(row == 2 ? 20 : 0, params.rightMargin);
            assertEquals(row == 1, selected(list, row));
            // Only vip_type 1 shows the badge; vip_type 0 and 2 both hide it.
            assertEquals(row == 1 ? View.VISIBLE : View.GONE, view(list, row, R.id.im_player_souce_vip).getVisibility());
        }
    }

    @Test
    public void playUrlsKeepHiddenRowsSpaceAndResourcesShowTheirTitles() {
        List<vipVideoUrlList> urls = fromJson("[{vTitle:'线路一',isSelect:true},{vTitle:'线路二'},{vTitle:'线路三',fag:true}]", vipVideoUrlList.class);
        RecyclerView list = show(new ItemPlayUrlsAdapter(urls), RecyclerView.VERTICAL);
        assertEquals("线路二", text(list, 1, R.id.tv_quantity));
        assertTrue(selected(list, 0));
        assertEquals(View.VISIBLE, view(list, 0, R.id.im_pic).getVisibility());
        assertFalse(selected(list, 1));
        assertEquals(View.GONE, view(list, 1, R.id.im_pic).getVisibility());
        // A row with fag set is INVISIBLE rather than GONE, so it keeps its space, and its text is
        // cleared.
        assertEquals(View.INVISIBLE, view(list, 2, R.id.re_root).getVisibility());
        assertEquals("", text(list, 2, R.id.tv_quantity));

        // VideoResourceDialogAdapter marks the chosen row through isSelected on tv_num alone.
        RecyclerView resources = show(new VideoResourceDialogAdapter(fromJson("[{tile:'超清'},{tile:'标清',isSelected:true}]", VideoUrl.class)), RecyclerView.VERTICAL);
        assertEquals("超清", text(resources, 0, R.id.tv_num));
        assertFalse(view(resources, 0, R.id.tv_num).isSelected());
        assertTrue(view(resources, 1, R.id.tv_num).isSelected());

        // PrepareAdapter takes plain strings, one tag per row.
        RecyclerView tags = show(new PrepareAdapter(Arrays.asList("动作", "喜剧")), RecyclerView.HORIZONTAL);
        assertEquals("喜剧", text(tags, 1, R.id.tv_tg_name));
    }
}
