/*
 * Drives DownAdapter (tasks in progress) and DownCompleteAdapter (finished tasks) with
 * VideoTaskItem lists parsed by Gson and shown through VideoRowsTest.show. The first test maps
 * every taskState to its label and progress text. The delete test registers the tasks with the
 * shared VideoDownloadManager so the result can be checked against the manager's list and the
 * files on disk. The save test routes media store output streams through the shadow content
 * resolver to capture or fail what a save writes. TemporaryFolder supplies the files and removes
 * them after each test.
 */
package cc.fenvatec.adapter;

import static cc.fenvatec.TestServer.waitUntil;
import static cc.fenvatec.adapter.VideoRowsTest.show;
import static cc.fenvatec.adapter.VideoRowsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jvzynb.tpd.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The download lists: tasks in progress with delete, and finished ones saved to the device's videos. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Gson yields an array that is copied into an ArrayList because Arrays.asList alone is fixed
     * size and could not shrink when the adapter removes a deleted row.
     */
    private static List<VideoTaskItem> tasks(String json) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, VideoTaskItem[].class)));
    }

    @Test
    public void showsEveryStateWithProgressFor3And5And7() {
        // states and texts are paired by index, and each state becomes one extra row after the
        // three detailed ones, so states[i] lands on row i + 3.
        int[] states = {-1, 1, 2, 6, -10, -11, -12, 0};
        String[] texts = {"等待中", "等待中", "下载中...", "下载错误", "未解析", "开始解析", "解析成功-开始下载", "未下载"};
        StringBuilder json = new StringBuilder("[{url:'a',title:'甲',taskState:3,percent:42.9,speed:2048,downloadSize:1536,totalSize:3145728},"
                + "{url:'b',taskState:5,percent:100,downloadSize:1048576},{url:'c',taskState:7,percent:12.5,downloadSize:512}");
        for (int state : states) {
            // For example, state -10 appends {url:'s-10',taskState:-10}, a row with nothing but
            // its state.
            json.append(",{url:'s").append(state).append("',taskState:").append(state).append('}');
        }
        RecyclerView list = show(new DownAdapter(tasks(json + "]")));
        assertEquals("甲", text(list, 0, R.id.tv_remake));
        assertEquals("下载中...", text(list, 0, R.id.tv_jd1));
        // The progress bar takes the whole part of the percent, so 42.9 shows as 42, while the
        // label keeps two decimals, 42.90%.
        assertEquals(42, ((ProgressBar) list.getChildAt(0).findViewById(R.id.linear_determinate)).getProgress());
        assertEquals("42.90%", text(list, 0, R.id.tv_jd_3));
        // Sizes are scaled by 1024 with two decimals: speed 2048 becomes 2.00KB/s, 1536 becomes
        // 1.50KB, and 3145728 (3 × 1024 × 1024) becomes 3.00MB.
        assertEquals(" 速度:2.00KB/s\n 已下载:1.50KB \n 文件大小：3.00MB", text(list, 0, R.id.tv_jd));
        assertEquals("下载完成, 总大小=1.00MB", text(list, 1, R.id.tv_jd1));
        assertEquals("进度:100.00%", text(list, 1, R.id.tv_jd));
        // A size under 1024 stays in bytes: 512 is shown as 512B.
        assertEquals("下载暂停, 已下载=512B", text(list, 2, R.id.tv_jd1));
        assertEquals("12.50%", text(list, 2, R.id.tv_jd_3));
        for (int i = 0; i < states.length; i++) {
            assertEquals(texts[i], text(list, i + 3, R.id.tv_jd1));
            // Only the states 3, 5 and 7 fill the detail text; every other state leaves it empty.
            assertEquals("", text(list, i + 3, R.id.tv_jd));
        }
    }

    @Test
    public void deleteRemovesTheTaskAndItsFile() throws Exception {
        File first = folder.newFile("1.mp4");
        File second = folder.newFile("2.mp4");
        List<VideoTaskItem> items = tasks("[{url:'u1',taskState:5,filePath:'" + first + "'},{url:'u2',taskState:5,filePath:'" + second + "'}]");
        for (VideoTaskItem item : items) {
            // Both items are registered with the shared manager so the later fetchDownloadItems
            // call has a list to compare against.
            VideoDownloadManager.getInstance().startDownload(item);
        }
        // The second item is copied before the delete as the one expected to survive.
        List<VideoTaskItem> kept = new ArrayList<>(items.subList(1, 2));
        RecyclerView list = show(new DownAdapter(items));
        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        // Delete first shows a loading dialog; the removal finishes only when the main looper runs
        // its queued work, after which the dialog is closed and one row remains.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(1, list.getChildCount());
        List<VideoTaskItem> left = new ArrayList<>();
        // fetchDownloadItems reports through a callback, and left::addAll collects what it
        // delivers.
        VideoDownloadManager.getInstance().fetchDownloadItems(left::addAll);
        assertEquals(kept, left);
        assertFalse(first.exists());
        assertTrue(second.exists());
    }

    @Test
    public void savesAFinishedVideoIntoTheDeviceVideos() throws Exception {
        File video = folder.newFile("v.mp4");
        // 1536 bytes, all set to 7, give a known content to compare and the 1.50KB size label.
        byte[] bytes = new byte[1536];
        Arrays.fill(bytes, (byte) 7);
        Files.write(video.toPath(), bytes);
        RecyclerView list = show(new DownCompleteAdapter(tasks("[{url:'v',title:'片一',downloadSize:1536,filePath:'" + video
                + "'},{url:'w',title:'片二',downloadSize:10,filePath:'/nowhere/w.mp4'},{url:'x',filePath:'" + video + "'}]")));
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        // The first video the device's media store takes gets id 1.
        shadowOf(list.getContext().getContentResolver())
                .registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), copied);
        // The size label comes from downloadSize: 1536 bytes shows as 1.50KB.
        assertEquals("文件大小:1.50KB", text(list, 0, R.id.tv_file_size));

        // The copy finishes off the click, so the test polls until the success toast appears
        // before comparing the captured bytes.
        list.getChildAt(0).findViewById(R.id.tv_dwon_exo).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(bytes, copied.toByteArray());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A file path that does not exist is reported at once, with the path in the message, and
        // nothing is written.
        list.getChildAt(1).findViewById(R.id.tv_dwon_exo).performClick();
        assertEquals("保存失败:文件不存在 /nowhere/w.mp4", ShadowToast.getTextOfLatestToast());

        // A storage error while copying is told, and the indicator goes away.
        shadowOf(list.getContext().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2), new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        throw new IOException("存储已满");
                    }
                });
        // Row 2 points at the same existing file as row 0, so the failure here comes from writing
        // and not from a missing source.
        list.getChildAt(2).findViewById(R.id.tv_dwon_exo).performClick();
        waitUntil(() -> "保存失败:存储已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
