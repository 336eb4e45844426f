/*
 * Binds each VideoInfo into an item_all_video_info row showing the name, a detail line, the lead
 * actors, a remark, a type tag and a cover image. convert fills the text fields in order and gets
 * the remark from getRemake, which parses the vRemake JSON. It then calls setTvType, which styles
 * the tag's background, left icon and label from vTypeId. The cover is loaded last through
 * ImageLoader into the row's ImageView.
 */
package cc.fenvatec.adapter;

import android.graphics.drawable.Drawable;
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

import np.NPFog;

public class AllVideoInfoAdapterNew extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public AllVideoInfoAdapterNew(@Nullable List<VideoInfo> data) {
        // Every row uses the single item_all_video_info layout, so each id convert looks up must
        // exist there.
        super(R.layout.item_all_video_info, data);
    }

    /**
     * Reads vRemake as a JSON list of VideoRemake and returns the first remake that is neither
     * null nor empty. Returns "" when every entry is empty or there is no list.
     */
    private String getRemake(VideoInfo item){
        String remakeJson = item.getvRemake();
        // A new Gson is built on every call. A null or empty vRemake parses to null and becomes ""
        // below, and malformed JSON throws out of convert uncaught.
        List<VideoRemake> remakeList = new Gson().fromJson(remakeJson, new TypeToken<List<VideoRemake>>() {
        }.getType());
        if (remakeList == null) {
            return "";
        }
        for (VideoRemake remakeRep : remakeList) {
            // Entries are checked in list order, so for remakes null, "" and "HD" the first two
            // are skipped and "HD" is returned.
            if(remakeRep.remake != null && remakeRep.remake.length() != 0){
                return remakeRep.remake;
            }
        }
        return "";
    }


    private void setTvType(TextView tvType,VideoInfo item){
        Drawable drawable;
        // vTypeId 1, 2, 3 and 4 each set their own background, icon and label (movie, series,
        // variety, anime). Any other id, including 0, falls back to the same series look as case
        // 2.
        switch (item.getvTypeId()){
            case 1:
                tvType.setBackground(mContext.getResources().getDrawable(NPFog.d(2131166662)));
                 drawable = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_bg_hot_recommendation));
                tvType.setText("电影");
                break;
            case 2:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                 drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tvType.setText("剧集");
                break;
            case 3:
                tvType.setBackground(mContext.getResources().getDrawable(NPFog.d(2131166659)));
                 drawable = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_ic_gray_low_quality));
                tvType.setText("综艺");
                break;
            case 4:
                tvType.setBackground(mContext.getResources().getDrawable(NPFog.d(2131166663)));
                 drawable = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_bg_red_circle));
                tvType.setText("动漫");
                break;
            default:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                 drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tvType.setText("剧集");
                break;
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size before it is attached as the left icon.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvType.setCompoundDrawables(drawable, null,null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {

        helper.setText(R.id.tv_name, item.getVName());
        // The area, language and blurb are joined with "·" after the "详情:" prefix, and a null
        // language or blurb is shown as "无".
        helper.setText(R.id.tv_detail, "详情:" + item.getvArea() + "·" + (item.getvLang() == null ? "无" : item.getvLang()) + "·" + (item.getvBlurb() == null ? "无" : item.getvBlurb()));
        // A null actor value is shown as "无" after the "主演:" prefix.
        helper.setText(R.id.tv_ab, "主演:" + ((item.getVActor() != null) ? item.getVActor() : "无"));
        helper.setText(R.id.tv_remake, getRemake(item));

        ImageView iMpic = helper.getView(R.id.im_pic);
        TextView tvType = helper.getView(R.id.tv_type);
        setTvType(tvType,item);
        ImageLoader.loadImage(mContext, item.getVPic(), iMpic);
    }
}
