/*
 * Renders VodBean rows for a full video list. Each row shows the name, a detail line, the actors,
 * the remarks, a coloured type tag with an icon, and the poster. setTvType turns the numeric type
 * id into that tag, and convert fills the rest for each bound item.
 */
package cc.fenvatec.adapter.cms;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jvzynb.tpd.R;

import java.lang.reflect.Type;
import java.util.List;

import np.NPFog;

public class CmsAllVideoInfoAdapterNew extends BaseQuickAdapter<VodBean, BaseViewHolder> {

    public CmsAllVideoInfoAdapterNew(@Nullable  List<VodBean> data) {
        super(R.layout.item_all_video_info, data);
    }

    private String getRemake(VideoInfo videoInfo){
        List<VideoRemake> list;
        String vRemake=videoInfo.getvRemake();
        Gson gson=new Gson();
        Type type=new TypeToken<List<VideoRemake>>(){}.getType();
        list=gson.fromJson(vRemake,type);
        for(VideoRemake remake:list){
            if(remake.remake!=null&&remake.remake.length()!=0){
                return remake.remake;
            }
        }
        return "";

    }

    //1电影 2剧集 3综艺 4 动漫
    private void setTvType(TextView tvType,VodBean vod){
        // Ids 1 to 4 each get their own background, icon and label. Any other id, such as 0 or 5,
        // falls to the default branch, which repeats case 2 and shows "剧集".
        Drawable icon;
        switch (vod.getType_id()){



            case 1:
                tvType.setBackground(mContext.getResources().getDrawable(NPFog.d(2131166662)));
                icon = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_bg_hot_recommendation));
                tvType.setText("电影");
                break;
            case 2:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                icon = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tvType.setText("剧集");
                break;
            case 3:
                tvType.setBackground(mContext.getResources().getDrawable(NPFog.d(2131166659)));
                icon = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_ic_gray_low_quality));
                tvType.setText("综艺");
                break;
            case 4:
                tvType.setBackground(mContext.getResources().getDrawable(NPFog.d(2131166663)));
                icon = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_bg_red_circle));
                tvType.setText("动漫");
                break;
            default:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                icon = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tvType.setText("剧集");
                break;
        }
        // The icon needs explicit bounds because setCompoundDrawables draws using them. Here it is
        // placed on the left of the label.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tvType.setCompoundDrawables(icon, null, null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VodBean item) {
        helper.setText(R.id.tv_name,item.getVod_name());
        // Joins area, language and blurb with "·" and substitutes "无" for a null language or
        // blurb. For example, area "美国" with a null language and blurb "悬疑" gives "详情:美国·无·悬疑".
        helper.setText(R.id.tv_detail,"详情:"+item.getVod_area()+"·"+(item.getVodLang()==null?"无":item.getVodLang())+"·"+(item.getVodBlurb()==null?"无":item.getVodBlurb()));
        // A null actor list shows as "主演:无".
        helper.setText(R.id.tv_ab,"主演:"+(item.getVod_actor()==null?"无":item.getVod_actor()));
        helper.setText(R.id.tv_remake,item.getVodRemarks());

        ImageView im_pic = helper.getView(R.id.im_pic);
        TextView tvType = helper.getView(R.id.tv_type);
        setTvType(tvType,item);
        ImageLoader.load(mContext, item.getVod_pic(), im_pic);

    }
}
