/*
 * Lists the video sources in a dialog through BaseQuickAdapter, one row per VideoUrl. Each row
 * shows the item's tile text and is marked selected when isSelected is set.
 */
package cc.fenvatec.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.VideoUrl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class VideoResourceDialogAdapter extends BaseQuickAdapter<VideoUrl, BaseViewHolder> {

    public VideoResourceDialogAdapter(@Nullable List<VideoUrl> data) {
        super(R.layout.item_video_resouce_dialog_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoUrl item) {

        TextView textView = helper.getView(R.id.tv_num);
        // Both branches set the selected state explicitly because a recycled row keeps the state
        // of the item it showed before.
        if (item.isSelected) {

            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        helper.setText(R.id.tv_num, item.tile);

    }
}
