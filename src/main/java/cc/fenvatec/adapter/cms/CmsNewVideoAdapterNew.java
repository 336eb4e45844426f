/*
 * Binds each VodBean to an item_video_type_2 cell in BaseQuickAdapter's convert. Name and remarks
 * go straight to text views, the cover goes to ImageLoader, and the score shows only when it
 * carries a value.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

/** Video grid cells: cover, name, score and remarks. */
public class CmsNewVideoAdapterNew extends BaseQuickAdapter<VodBean, BaseViewHolder> {

    public CmsNewVideoAdapterNew(@Nullable List<VodBean> data) {
        super(R.layout.item_video_type_2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodBean item) {
        holder.setText(R.id.tv_name, item.getVodName());
        ImageView pic = holder.getView(R.id.im_pic);
        TextView tv_score = holder.getView(R.id.tv_score);
        ImageLoader.load(mContext, item.getVod_pic(), pic);
        holder.setText(R.id.tv_remake, item.getVodRemarks());
        // The match is exact: null and "0.0" clear the score, while "0", "0.00" or "7.5" show as
        // sent, and clearing also wipes a score left by a recycled cell.
        if (item.getVod_score() == null || item.getVod_score().equals("0.0")) {
            tv_score.setText("");
        } else {
            tv_score.setText(item.getVod_score());
        }
    }
}
