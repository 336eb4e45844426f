/*
 * Binds each VideoInfo in a history strip to the item_history layout. It sets the name text from
 * getVName and loads getVPic into im_pic through ImageLoader.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class HistoryItemHorizontalListViewAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public HistoryItemHorizontalListViewAdapter(@Nullable List<VideoInfo> data) {
        // Every row uses item_history, so the tv_name and im_pic ids read in convert must exist in
        // that layout.
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        LinearLayout line = helper.getView(R.id.ll_ll);
        ImageView iMpic = helper.getView(R.id.im_pic);
        helper.setText(R.id.tv_name, item.getVName());
        ImageLoader.loadImage(mContext, item.getVPic(), iMpic);
    }
}
