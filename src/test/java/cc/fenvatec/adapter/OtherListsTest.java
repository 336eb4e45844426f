/*
 * Checks three plain list adapters: HistoryAdapter over RoomInfo, QQqunAdapter over
 * QqGroupDialog.QqGroup and DeviceDialogAdapter over LelinkServiceInfo. Each is shown vertically
 * through AdapterHost.show and read back by row and view id.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.TestServer.waitUntil;
import static cc.fenvatec.adapter.AdapterHost.fromJson;
import static cc.fenvatec.adapter.AdapterHost.show;
import static cc.fenvatec.adapter.AdapterHost.text;
import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.bean.response.RoomInfo;
import cc.fenvatec.ui.dialog.QqGroupDialog;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.jvzynb.tpd.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherListsTest {

    @Test
    public void historyShowsCoverRoomNicknameAndHeat() throws Exception {
        // Only the first room has a roomSrc, pointing at AdapterHost.imageUrl(), so only row 0 has
        // a cover to load.
        RecyclerView list = show(new HistoryAdapter(fromJson("[{roomSrc:'" + AdapterHost.imageUrl() + "',roomName:'夜跑',nickname:'小林',hn:'1.2万'},"
                + "{roomName:'读书',nickname:'阿杰',hn:'860'}]", RoomInfo.class)), RecyclerView.VERTICAL);
        assertEquals("读书", text(list, 1, R.id.tv_centent));
        assertEquals("小林", text(list, 0, R.id.tv_nick_name));
        assertEquals("860", text(list, 1, R.id.tv_time));
        // The cover arrives asynchronously, so the test polls until the image view holds a
        // drawable.
        waitUntil(() -> AdapterHost.<ImageView>view(list, 0, R.id.im_pic).getDrawable() != null);
    }

    @Test
    public void groupsAndDevicesShowTheirNames() {
        RecyclerView groups = show(new QQqunAdapter(fromJson("[{name:'影迷一群'},{name:'影迷二群'}]", QqGroupDialog.QqGroup.class)), RecyclerView.VERTICAL);
        assertEquals("影迷二群", text(groups, 1, R.id.tv_qq_name));

        RecyclerView devices = show(new DeviceDialogAdapter(Arrays.asList(new LelinkServiceInfo("客厅电视", "1001"),
                new LelinkServiceInfo("卧室盒子", "1002"))), RecyclerView.VERTICAL);
        // The device label joins the name and the uid with " uid:", for example "客厅电视 uid:1001".
        assertEquals("客厅电视 uid:1001", text(devices, 0, R.id.tv_num));
        assertEquals("卧室盒子 uid:1002", text(devices, 1, R.id.tv_num));
    }
}
