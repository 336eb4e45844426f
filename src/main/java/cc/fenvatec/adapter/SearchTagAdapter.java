/*
 * Builds a ranked search list from VideoInfo items in two row kinds: type 0 is a video row and
 * type 1 hosts a View object carried by the item itself. Video rows take a rank number and colour
 * from their adapter position, a type tag with an icon from vTypeId, the name, score, update time
 * and cover image. BaseMultiItemQuickAdapter picks each row's layout by matching the item's own
 * type against the two layouts registered in the constructor.
 */
package cc.fenvatec.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.DateFormatUtil;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

import np.NPFog;

public class SearchTagAdapter extends BaseMultiItemQuickAdapter<VideoInfo, BaseViewHolder> {

    public SearchTagAdapter(@Nullable List<VideoInfo> data) {
        super(data);
        addItemType(1, R.layout.item_gg);
        addItemType(0, R.layout.item_tag_search);
    }

    /**
     * Ranks 0, 1 and 2 each get their own colour and bold text, and all later ranks share one
     * colour with plain text. Bold is set in every branch because recycled TextViews keep their
     * paint setting.
     */
    private void setIdColor(int pos, TextView tv_id, TextView tv_name) {
        int color;
        if (pos == 0) {
            color = mContext.getResources().getColor(NPFog.d(R.color.abc_color_highlight_material));
            tv_id.getPaint().setFakeBoldText(true);
            tv_name.getPaint().setFakeBoldText(true);
        } else if (pos == 1) {
            color = mContext.getResources().getColor(NPFog.d(R.color.abc_btn_colored_text_material));
            tv_id.getPaint().setFakeBoldText(true);
            tv_name.getPaint().setFakeBoldText(true);
        } else if (pos == 2) {
            color = mContext.getResources().getColor(NPFog.d(R.color._xpopup_title_color));
            tv_id.getPaint().setFakeBoldText(true);
            tv_name.getPaint().setFakeBoldText(true);
        } else {
            color = mContext.getResources().getColor(NPFog.d(R.color._xpopup_list_divider));
            tv_id.getPaint().setFakeBoldText(false);
            tv_name.getPaint().setFakeBoldText(false);
        }
        tv_id.setTextColor(color);
        tv_name.setTextColor(color);
        // Integer addition runs before the string concatenation, so pos 4 gives 5 + "", which is
        // "5".
        tv_id.setText(pos + 1 + "");
    }


    private void setTvType(TextView tv_type, VideoInfo videoInfo) {
        Drawable drawableLeft;
        // Type ids 1 to 4 each pick a background, a left icon and a label. Any other id, such as
        // 0, falls back to the same look as id 2.
        switch (videoInfo.getvTypeId()) {
            case 1:
                tv_type.setBackground(mContext.getResources().getDrawable(NPFog.d(R.drawable.shape_tag_movie)));
                drawableLeft = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_bg_hot_recommendation));
                tv_type.setText("电影");
                break;
            case 2:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawableLeft = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tv_type.setText("剧集");
                break;
            case 3:
                tv_type.setBackground(mContext.getResources().getDrawable(NPFog.d(R.drawable.shape_tag_va)));
                drawableLeft = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_ic_gray_low_quality));
                tv_type.setText("综艺");
                break;
            case 4:
                tv_type.setBackground(mContext.getResources().getDrawable(NPFog.d(R.drawable.shape_tag_dm)));
                drawableLeft = mContext.getResources().getDrawable(NPFog.d(R.drawable.bd_bg_red_circle));
                tv_type.setText("动漫");
                break;
            default:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawableLeft = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tv_type.setText("剧集");
                break;
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is first
        // sized to its own minimum width and height.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tv_type.setCompoundDrawables(drawableLeft, null, null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        // The rank comes from adapter position, not item data, so type 1 rows also use up a number
        // and later video rows are numbered past them.
        int pos = helper.getAdapterPosition();
        switch (helper.getItemViewType()) {
            case 0:
                TextView tv_id = helper.getView(R.id.tv_id);
                TextView tv_type = helper.getView(R.id.tv_type);
                TextView tv_name = helper.getView(R.id.tv_name);
                setIdColor(pos, tv_id, tv_name);
                setTvType(tv_type, item);
                helper.setText(R.id.tv_name, item.getvName());
                // A null score is shown as 0.0.
                helper.setText(R.id.tv_soure, "评分：" + (item.getVScore() == null ? 0.0 : item.getVScore()));
                // getCreatTime must not return null here, since contains is called on the result.
                String time = item.getCreatTime();
                // Times containing '-' are shown as they are. Others go through
                // DateFormatUtil.format, and if that throws, they are shown as they are too.
                if (time.contains("-")) {
                    helper.setText(R.id.tv_time, "更新时间：" + time);
                } else {
                    try {
                        time = DateFormatUtil.format(time);
                        helper.setText(R.id.tv_time, "更新时间：" + time);
                    } catch (Exception e) {
                        e.printStackTrace();
                        helper.setText(R.id.tv_time, "更新时间：" + time);
                    }
                }
                ImageView pic = helper.getView(R.id.im_pic);
                ImageLoader.load(mContext, item.getVPic(), pic);
                break;
            // The flow row shows the same rank numbering as the video rows, then hosts the item's
            // own View.
            case 1:
                TextView tv_idFlow = helper.getView(R.id.tv_id);
                tv_idFlow.setText(pos + 1 + "");
                FrameLayout fl = helper.getView(R.id.fl);
                // Clears whatever view a recycled holder still held from an earlier item.
                fl.removeAllViews();
                View flowView = (View) item.getFlowView();
                // A View can have only one parent and addView throws otherwise, so the item's view
                // is detached from any earlier container first.
                if (flowView.getParent() != null) {
                    ((ViewGroup) flowView.getParent()).removeView(flowView);
                }
                fl.addView(flowView);
                break;
        }

    }
}
