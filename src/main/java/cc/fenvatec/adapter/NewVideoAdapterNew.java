/*
 * Shows VideoInfo items in item_video_type_2 rows with name, cover image through ImageLoader, a
 * remark and a score. The remark comes from parsing the item's vRemake JSON with Gson into a list
 * of VideoRemake entries and taking the first non-empty one.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jvzynb.tpd.R;

import java.util.List;

public class NewVideoAdapterNew extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public NewVideoAdapterNew(@Nullable List<VideoInfo> data) {
        super(R.layout.item_video_type_2, data);
    }

    /**
     * Parses on every bind. Malformed JSON makes Gson throw out of convert, while null or empty
     * input yields a null list and so empty text.
     */
    private String getRemake(VideoInfo item) {
        String remake = item.getvRemake();
        List<VideoRemake> remakeList = new Gson().fromJson(remake, new TypeToken<List<VideoRemake>>() {
        }.getType());
        // first non-empty remark, or empty text if there is none (or no list at all)
        remake = "";
        if (remakeList == null)
            return remake;
        for (VideoRemake remakeRep : remakeList) {
            if (remakeRep.remake == null || remakeRep.remake.length() == 0)
                continue;
            remake = remakeRep.remake;
            break;
        }
        return remake;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo item) {
        holder.setText(R.id.tv_name, item.getVName());
        ImageView pic = holder.getView(R.id.im_pic);
        TextView tv_score = holder.getView(R.id.tv_score);
        ImageLoader.load(mContext, item.getVPic(), pic);
        holder.setText(R.id.tv_remake, getRemake(item));
        // Only the exact string "0.0" is blanked like a missing score; "0" or "0.00" would still
        // be printed.
        if (item.getvScore() == null || item.getvScore().equals("0.0")) {
            tv_score.setText("");
        } else {
            tv_score.setText(item.getvScore());
        }
    }
}
