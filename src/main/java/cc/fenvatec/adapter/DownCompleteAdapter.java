/*
 * Shows finished downloads with cover, title and downloaded size, and saves a file through
 * MediaSaver when its save label is clicked. A click shows a loading indicator, runs the save on a
 * background scheduler and reports the result in a toast. Both stream outcomes and the catch block
 * dismiss the indicator, so it closes whether the save succeeds, fails inside the stream, or
 * throws while the chain is set up.
 */
package cc.fenvatec.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.util.ImageLoader;
import cc.fenvatec.util.MediaSaver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.VideoStorageUtils;
import com.jvzynb.tpd.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownCompleteAdapter extends BaseQuickAdapter<VideoTaskItem, BaseViewHolder> {

    public DownCompleteAdapter(@Nullable List<VideoTaskItem> data) {
        super(R.layout.item_video_down_info_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        ImageView iMpic = helper.getView(R.id.im_pic);
        ImageLoader.loadImage(mContext, item.getCoverUrl(), iMpic);
        helper.setText(R.id.tv_remake, item.getTitle());
        // The size comes from getDownloadSize rather than getTotalSize and is formatted by
        // VideoStorageUtils.getSizeStr.
        helper.setText(R.id.tv_file_size, "文件大小:"  + VideoStorageUtils.getSizeStr(item.getDownloadSize()));
        TextView down = helper.getView(R.id.tv_dwon_exo);
        // The listener is replaced on every bind, so it always captures the item the row currently
        // shows.
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try only covers building and subscribing the chain. Errors raised later
                // inside the stream reach the Throwable consumer instead.
                try {
                    com.uex.robot.core.utils.file.LoadingUtils.show(mContext);
                    // The save runs on the io scheduler. The result is handled on the main thread,
                    // where the indicator is dismissed and a success or failure toast is shown.
                    MediaSaver.saveVideo(item.getFilePath(),mContext,"").subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Uri>() {
                        @Override
                        public void accept(Uri uri) throws Exception {
                            com.uex.robot.core.utils.file.LoadingUtils.dismiss();
                            BaseApplication.showToast("保存成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            com.uex.robot.core.utils.file.LoadingUtils.dismiss();
                            BaseApplication.showToast("保存失败:"+e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    com.uex.robot.core.utils.file.LoadingUtils.dismiss();
                    // Same message as the stream's error path: "保存失败:" followed by the exception
                    // message.
                    BaseApplication.showToast("保存失败:"+e.getMessage());
                }
            }
        });
    }
}
