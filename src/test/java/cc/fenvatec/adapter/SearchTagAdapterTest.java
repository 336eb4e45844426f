/*
 * Checks SearchTagAdapter's ranked rows and its row that hosts an outside view. Ranked rows show
 * their position plus one, get a colour by rank and a type label from vTypeId. The itemType 1 row
 * instead takes the VideoInfo's flow view into its FrameLayout, moving it out of any earlier
 * parent.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.adapter.AdapterHost.fromJson;
import static cc.fenvatec.adapter.AdapterHost.show;
import static cc.fenvatec.adapter.AdapterHost.text;
import static cc.fenvatec.adapter.AdapterHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.bean.response.VideoInfo;

import com.jvzynb.tpd.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTagAdapterTest {

    @Test
    public void ranksRowsAndHostsTheFlowView() {
        Context context = RuntimeEnvironment.getApplication();
        List<VideoInfo> items = fromJson("[{vName:'甲',vTypeId:1,vScore:'8.5',creatTime:'2024-05-01 10:00'},"
                + "{vName:'乙',vTypeId:3,creatTime:'1700000000'},{itemType:1},"
                + "{vName:'丙',vTypeId:4,vScore:'7.0',creatTime:'昨天'},{vName:'丁',vTypeId:9,vScore:'6.1',creatTime:'2024-01-01'}]", VideoInfo.class);
        // Giving the flow view a parent first shows that the adapter detaches it before adding it.
        // Android refuses to add a view that already has a parent.
        FrameLayout earlierParent = new FrameLayout(context);
        TextView flow = new TextView(context);
        earlierParent.addView(flow);
        items.get(2).setFlowView(flow);
        RecyclerView list = show(new SearchTagAdapter(items), RecyclerView.VERTICAL);

        // Indexed by row: row 0 gets the first colour, row 1 the second, and rows 3 and 4 the
        // other colour. Slot 2 is never read because the flow row is skipped.
        int[] colours = {R.color.rank_first, R.color.rank_second, 0, R.color.rank_other, R.color.rank_other};
        // vTypeId 1, 3, 4 and 9 are expected to show these four labels.
        String[] types = {"电影", "综艺", null, "动漫", "剧集"};
        for (int row : new int[] {0, 1, 3, 4}) {
            TextView rank = view(list, row, R.id.tv_id);
            assertEquals(String.valueOf(row + 1), rank.getText().toString());
            assertEquals(context.getColor(colours[row]), rank.getCurrentTextColor());
            assertEquals(rank.getCurrentTextColor(), AdapterHost.<TextView>view(list, row, R.id.tv_name).getCurrentTextColor());
            assertEquals(types[row], text(list, row, R.id.tv_type));
        }
        assertEquals("甲", text(list, 0, R.id.tv_name));
        assertEquals("评分：8.5", text(list, 0, R.id.tv_soure));
        // A missing vScore is shown as 0.0.
        assertEquals("评分：0.0", text(list, 1, R.id.tv_soure));
        assertEquals("更新时间：2024-05-01 10:00", text(list, 0, R.id.tv_time));
        // A creatTime of epoch seconds is shown as that time in milliseconds, formatted to
        // minutes. The expected text is built the same way in the default zone, so the check holds
        // in any time zone.
        String seconds = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L));
        assertEquals("更新时间：" + seconds, text(list, 1, R.id.tv_time));
        // A time that is no number is shown as it is.
        assertEquals("更新时间：昨天", text(list, 3, R.id.tv_time));

        // The flow row still takes part in the numbering: as the third row it shows 3.
        assertEquals("3", text(list, 2, R.id.tv_id));
        FrameLayout fl = view(list, 2, R.id.fl);
        assertSame(fl, flow.getParent());
        assertEquals(0, earlierParent.getChildCount());
        // Re-binding leaves exactly one child in fl, so the flow view is never added twice.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(fl.getChildCount() == 1 && flow.getParent() == fl);
    }
}
