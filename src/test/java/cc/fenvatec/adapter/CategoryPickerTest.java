/*
 * Checks the two columns of the category picker: LeftAdapter over SortBean rows and RightAdapter
 * over SortItem rows. Each column is filled from JSON with fromJson, shown in a RecyclerView
 * through AdapterHost, and then moved with setSelectedPosition. The test then reads each row's
 * text colour and indicator visibility. The right column also expects the chosen index in
 * App.getSortState(), so App.recordHistory(null) runs before any selection is made.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.adapter.AdapterHost.fromJson;
import static cc.fenvatec.adapter.AdapterHost.show;
import static cc.fenvatec.adapter.AdapterHost.text;
import static cc.fenvatec.adapter.AdapterHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.SortItem;
import cc.fenvatec.bean.response.SortBean;

import com.jvzynb.tpd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryPickerTest {
    /**
     * Both colours are read once from the application's resources and compared as packed colour
     * ints against each row's current text colour.
     */
    private static final int SELECTED = RuntimeEnvironment.getApplication().getColor(R.color.accent);
    private static final int NORMAL = RuntimeEnvironment.getApplication().getColor(R.color.text_normal);

    /**
     * Returns the current text colour of the view with the given id in the given row. The explicit
     * type argument lets AdapterHost.view hand back a TextView directly.
     */
    private static int colour(RecyclerView list, int row, int id) {
        return AdapterHost.<TextView>view(list, row, id).getCurrentTextColor();
    }

    @Test
    public void leftColumnMovesTheOneSelectedRow() {
        LeftAdapter adapter = new LeftAdapter();
        adapter.mListData.addAll(fromJson("[{bigSortName:'电影'},{bigSortName:'剧集'},{bigSortName:'综艺'}]", SortBean.class));
        RecyclerView list = show(adapter, RecyclerView.VERTICAL);
        assertEquals("剧集", text(list, 1, R.id.tvName));
        // Idling the main looper lets the pending layout pass run so row heights exist. The
        // expected height is 48dp in pixels: density 1.0 gives 48 and density 2.0 gives 96.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Math.round(48 * list.getResources().getDisplayMetrics().density), list.getChildAt(1).getHeight());

        // Selecting 2 and then 1 checks that the earlier selection is cleared: only row 1 may keep
        // the accent colour and a visible indicator.
        adapter.setSelectedPosition(2);
        adapter.setSelectedPosition(1);
        for (int row = 0; row < 3; row++) {
            assertEquals(row == 1 ? SELECTED : NORMAL, colour(list, row, R.id.tvName));
            assertEquals(row == 1 ? View.VISIBLE : View.GONE, view(list, row, R.id.indicatorView).getVisibility());
        }
    }

    @Test
    public void rightColumnShowsHeadersAndKeepsTheSelectionInTheSortState() {
        RightAdapter adapter = new RightAdapter();
        adapter.mListData.addAll(fromJson("[{viewType:0,name:'类型'},{viewType:1,name:'动作'},{viewType:1,name:'喜剧'},"
                + "{viewType:0,name:'地区'},{viewType:2,name:'大陆'}]", SortItem.class));
        RecyclerView list = show(adapter, RecyclerView.VERTICAL);
        assertEquals("地区", text(list, 3, R.id.tvTitle));
        // Header rows (viewType 0) have no textView, so view returns null for row 3, while row 4
        // (viewType 2) shows its name in textView.
        assertNull(view(list, 3, R.id.textView));
        assertEquals("大陆", text(list, 4, R.id.textView));

        // No state recorded yet: row 0 counts as the previous one.
        App.recordHistory(null);
        adapter.setSelectedPosition(2);
        assertEquals(2, App.getSortState().rightIndex);
        adapter.setSelectedPosition(4);
        assertEquals(4, App.getSortState().rightIndex);
        // After the move from 2 to 4, row 2 falls back to the normal colour, and row 1, never
        // chosen, stays normal.
        assertEquals(NORMAL, colour(list, 2, R.id.textView));
        assertEquals(SELECTED, colour(list, 4, R.id.textView));
        assertEquals(NORMAL, colour(list, 1, R.id.textView));
    }
}
