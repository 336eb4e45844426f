/*
 * Shows RoomInfo history entries, reading the public fields directly. Each row gets the cover from
 * roomSrc loaded into im_pic, with the room name, nickname and hn as text. convert is the only
 * binding step and runs for each row the base adapter shows.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.RoomInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

    public HistoryAdapter(@Nullable List<RoomInfo> data) {
        super(R.layout.item_history_video_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo item) {
        ImageView iMpic = helper.getView(R.id.im_pic);
        ImageLoader.loadImage(mContext, item.roomSrc, iMpic);
        helper.setText(R.id.tv_centent, item.roomName);
        helper.setText(R.id.tv_nick_name, item.nickname);
        helper.setText(R.id.tv_time, item.hn);
    }
}
