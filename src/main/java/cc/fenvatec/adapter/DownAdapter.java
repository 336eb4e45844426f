/*
 * Lists the downloader's tasks as rows with a cover, a title, a state label and a progress bar
 * with percentage and detail text. convert binds a row and hands the state label to setStateText
 * and the progress to setDownloadInfoText, both keyed on the task state code. The delete action
 * shows a loading indicator, deletes the task through VideoDownloadManager, drops it from the
 * adapter data and asks the manager to refetch. The shared mInfosCallback then closes the
 * indicator and redraws the list. notifyChanged lets outside code swap in an updated task object.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.down.InfosCallback;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jeffmony.downloader.VideoDownloadManager;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.utils.VideoStorageUtils;
import com.jvzynb.tpd.R;

import java.util.List;

public class DownAdapter extends BaseQuickAdapter<VideoTaskItem, BaseViewHolder> {


    public DownAdapter(@Nullable List<VideoTaskItem> data) {
        super(R.layout.item_video_down_info, data);
    }

    private void dele(VideoTaskItem item){
    }

    /**
     * Shared by every row's delete action. When the manager reports its refetched items, it closes
     * the indicator opened in the click handler and rebinds all rows.
     */
    private InfosCallback mInfosCallback = new InfosCallback() {
        @Override
        public void onFetched() {
            com.uex.robot.core.utils.file.LoadingUtils.dismiss();
            notifyDataSetChanged();
        }
    };

    // state values are the downloader's task state codes
    private void setStateText(TextView tvState,VideoTaskItem item,LinearProgressIndicator progressIndicator){
        // -1 and 1 read as waiting, and 2 and 3 as downloading. 5 (complete) and 7 (paused) also
        // show the downloaded size, and 6 is an error. -10 to -12 cover a parse step before the
        // download, and any other code, such as 0 or 4, shows 未下载.
        switch (item.getTaskState()) {
            case -1:
            case 1:
                tvState.setText("等待中");
                break;
            case 2:
            case 3:
                tvState.setText("下载中...");
                break;
            case 7:
                tvState.setText("下载暂停, 已下载=" + item.getDownloadSizeString());
                break;
            case 6:
                tvState.setText("下载错误");
                break;
            case 5:
                tvState.setText("下载完成, 总大小=" + item.getDownloadSizeString());
                break;
            case -10:
                tvState.setText("未解析");
                break;
            case -11:
                tvState.setText("开始解析");
                break;
            case -12:
                tvState.setText("解析成功-开始下载");
                break;
            default:
                tvState.setText("未下载");
                break;
        }
    }


    /**
     * Only states 3, 5 and 7 show the bar, percentage and detail; other states clear them.
     */
    private void setDownloadInfoText(TextView tvJD,VideoTaskItem item,LinearProgressIndicator progressIndicator,BaseViewHolder helper) {
        TextView tvPercent = helper.getView(R.id.tv_jd_3);
        switch (item.getTaskState()) {
            case 3:
                // getPercent is cast to int, so the fraction is dropped: 42.7 draws the bar at 42
                // of the max of 100 set in convert.
                progressIndicator.setProgress((int) item.getPercent());
                tvPercent.setText(item.getPercentString());
                // Only state 3 shows speed, downloaded size and the total size formatted by
                // VideoStorageUtils.getSizeStr. The complete and paused states show just the
                // percentage.
                tvJD.setText(" 速度:" + (item.getSpeedString()) + "\n 已下载:" + item.getDownloadSizeString() + " \n 文件大小：" + VideoStorageUtils.getSizeStr(item.getTotalSize()));
                break;
            case 5:
                progressIndicator.setProgress((int) item.getPercent());
                tvPercent.setText(item.getPercentString());
                tvJD.setText("进度:" + item.getPercentString());
                break;
            case 7:
                progressIndicator.setProgress((int) item.getPercent());
                tvPercent.setText(item.getPercentString());
                tvJD.setText("进度:" + item.getPercentString());
                break;
            default:
                // Row views are recycled, so without this reset to 0 and empty text a reused row
                // would keep the previous task's progress.
                progressIndicator.setProgress(0);
                tvPercent.setText("");
                tvJD.setText("");
                break;
        }
    }

    /**
     * Each index is read from the adapter's own items but written into list, so list must be the
     * adapter's data list in the same order. Every equal entry is replaced, and the whole list is
     * refreshed once per match.
     */
    public void notifyChanged(List<VideoTaskItem> list, VideoTaskItem item){
        for (int i = 0; i < list.size(); i++) {
            VideoTaskItem current = getItem(i);
            // A match is decided by VideoTaskItem.equals, so that method's definition decides
            // which entries get replaced.
            if(current.equals(item)){
                list.set(i,item);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        ImageView iMpic = helper.getView(R.id.im_pic);
        LinearProgressIndicator progressIndicator = helper.getView(R.id.linear_determinate);

        ImageLoader.loadImage(mContext, item.getCoverUrl(), iMpic);
        helper.setText(R.id.tv_remake, item.getTitle());

        // The max is set on every bind so the truncated percent maps straight onto the bar.
        progressIndicator.setMax(100);
        TextView tvState = helper.getView(R.id.tv_jd1);
        TextView tvJD = helper.getView(R.id.tv_jd);
        TextView tvDel = helper.getView(R.id.tv_del);
        // A new listener replaces the previous one on each bind, so a click always acts on the
        // item the row currently shows.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.uex.robot.core.utils.file.LoadingUtils.show(mContext);
                // The delete work is posted to the view's queue, so it runs on the main thread
                // after the click returns and the indicator has been requested.
                tvDel.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoDownloadManager.getInstance().deleteVideoTask(item,true);
                        // The item leaves the adapter data here, but the rows are not redrawn
                        // until mInfosCallback.onFetched calls notifyDataSetChanged.
                        getData().remove(item);
                        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback);
                    }
                });
            }
        });
        // The state label is set first and the progress second. Both read only the task state and
        // the item's own values.
        setStateText(tvState,item,progressIndicator);
        setDownloadInfoText(tvJD,item,progressIndicator,helper);
    }
}
