/*
 * Checks three notice adapters through the AdapterHost helpers: fromJson builds the beans, show
 * lays out a vertical list, and text and view read a row's child by id. The cases show which rows
 * get the pin icon, the red dot and the details label, and that help-notice times are epoch
 * seconds formatted as "yyyy-MM-dd HH:mm".
 */
package cc.fenvatec.adapter.cms;

import static cc.fenvatec.TestServer.waitUntil;
import static cc.fenvatec.adapter.AdapterHost.fromJson;
import static cc.fenvatec.adapter.AdapterHost.show;
import static cc.fenvatec.adapter.AdapterHost.text;
import static cc.fenvatec.adapter.AdapterHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.AdapterHost;
import cc.fenvatec.bean.cms.AppNotice;
import cc.fenvatec.bean.cms.NoticeListBean;
import cc.fenvatec.bean.cms.UserNotice;

import com.jvzynb.tpd.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeAdaptersTest {

    @Test
    public void noticesShowThePinOnlyForTopOnes() {
        // is_top 1 shows the pin while 0 and 2 hide it, so only the value 1 counts as pinned.
        RecyclerView list = show(new NoticeAdapter(fromJson("[{title:'维护',intro:'今晚维护',create_time:'2024-03-01',is_top:1},"
                + "{title:'上新',intro:'新片上线',create_time:'2024-03-02',is_top:0},{title:'活动',is_top:2}]", AppNotice.AppNoticeInfo.class)), RecyclerView.VERTICAL);
        assertEquals("新片上线", text(list, 1, R.id.tv_notice_content));
        assertEquals("2024-03-02", text(list, 1, R.id.tv_notice_time));
        int[] pins = {View.VISIBLE, View.GONE, View.GONE};
        for (int row = 0; row < 3; row++) {
            assertEquals(pins[row], view(list, row, R.id.iv_notice_icon).getVisibility());
        }
    }

    @Test
    public void noticeListLoadsIconsAndShowsTheRedDot() throws Exception {
        // Row 0's icon is the URL from AdapterHost.imageUrl(), while row 1's empty icon string
        // leaves the view with no drawable.
        RecyclerView list = show(new NoticeListAdapter(fromJson("[{title:'系统消息',msg:'欢迎',icon:'" + AdapterHost.imageUrl() + "',red:true},"
                + "{title:'客服',msg:'已回复',icon:''}]", NoticeListBean.class)), RecyclerView.VERTICAL);
        assertEquals("已回复", text(list, 1, R.id.tv_notice_list_msg));
        // red:true shows the dot; a row with no red field hides it.
        assertEquals(View.VISIBLE, view(list, 0, R.id.v_notice_list_icon_red).getVisibility());
        assertEquals(View.GONE, view(list, 1, R.id.v_notice_list_icon_red).getVisibility());
        // The icon arrives after binding, so the test waits for row 0's drawable before checking
        // that row 1 has none.
        waitUntil(() -> AdapterHost.<ImageView>view(list, 0, R.id.iv_notice_list_icon).getDrawable() != null);
        assertNull(AdapterHost.<ImageView>view(list, 1, R.id.iv_notice_list_icon).getDrawable());
    }

    @Test
    public void helpNoticesShowTimeAndTheDetailsLabelOnlyWithALink() {
        // The fields map across: reply_content fills the title view, title fills the v_name view
        // and content fills the remark view.
        RecyclerView list = show(new HelpNoticeAdapter(fromJson("[{reply_content:'已修复',title:'播放失败',content:'第3集打不开',reply_link:'http://x/1',create_time:1700000000},"
                + "{reply_content:'收到',title:'求片',content:'想看',reply_link:'',create_time:1700003600},{title:'建议'}]", UserNotice.UserNoticeInfo.class)), RecyclerView.VERTICAL);
        assertEquals("已修复", text(list, 0, R.id.tv_help_notice_title));
        assertEquals("求片", text(list, 1, R.id.tv_help_notice_v_name));
        assertEquals("第3集打不开", text(list, 0, R.id.tv_help_notice_v_remark));
        // create_time is in seconds: 1700003600 becomes 1700003600000 ms, formatted here in the
        // test JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700003600000L)), text(list, 1, R.id.tv_help_notice_time));
        assertEquals("点击查看详情", text(list, 0, R.id.tv_help_notice_link));
        // Only row 0 has a non-empty reply_link, so an empty or missing link hides the label.
        int[] labels = {View.VISIBLE, View.GONE, View.GONE};
        for (int row = 0; row < 3; row++) {
            assertEquals(labels[row], view(list, row, R.id.tv_help_notice_link).getVisibility());
        }
    }
}
