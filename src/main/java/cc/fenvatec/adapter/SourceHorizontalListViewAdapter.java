/*
 * Lists StickyTitleAdapter.CmsDetailInfo.VodPlayList entries in item_video_souce_new rows. Each
 * bind gives the row root a fixed height and margins and shows a VIP image when the player info's
 * vip_type is 1. It also writes the show name and a count line, and copies isSelect into the
 * selected state of the text and its container.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class SourceHorizontalListViewAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.VodPlayList, BaseViewHolder> {
    public SourceHorizontalListViewAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.VodPlayList> data) {
        super(R.layout.item_video_souce_new, data);
    }

    /**
     * Uses scaledDensity, so the result also follows the font scale. Adding 0.5 before the int
     * cast rounds to nearest: 10 at scale 2.75 gives 27.5 + 0.5 = 28.
     */
    int  dp2px(Context context,float dpValues) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValues * scale + 0.5f);
    }
    @Override
    protected void convert(BaseViewHolder holder, StickyTitleAdapter.CmsDetailInfo.VodPlayList item) {
        RelativeLayout relativeLayout=holder.getView(R.id.re_root);
        ImageView vipImg=holder.getView(R.id.im_player_souce_vip);
        // Fresh LinearLayout params replace the layout's own on every bind, so the casts below
        // succeed and every margin starts at zero.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(mContext,56)));

        // Only the last row gets a right margin of 10. Other rows set top 0, left 10 and bottom 5,
        // so their right margin stays at the fresh params' zero.
        if(holder.getAdapterPosition()==getData().size()-1){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)relativeLayout.getLayoutParams();
            params.topMargin=dp2px(mContext,0);
            params.leftMargin=dp2px(mContext,10);
            params.bottomMargin=dp2px(mContext,5);
            params.rightMargin=dp2px(mContext,10);
            relativeLayout.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)relativeLayout.getLayoutParams();
            params.topMargin=dp2px(mContext,0);
            params.leftMargin=dp2px(mContext,10);
            params.bottomMargin=dp2px(mContext,5);
            relativeLayout.setLayoutParams(params);
        }
        // getPlayer_info must not be null for any item, since it is dereferenced twice per bind.
        if (1 == item.getPlayer_info().getVip_type()){
            vipImg.setVisibility(View.VISIBLE);
        } else {
            vipImg.setVisibility(View.GONE);
        }
        TextView textView=holder.getView(R.id.tv_quantity);

        // Produces two lines, the show name and then the count; a getUrl_count of 24 gives the
        // second line " 共24集".
        textView.setText(item.getPlayer_info().getShow()+"\n"+" 共"+item.getUrl_count()+"集");

        LinearLayout linearLayout=holder.getView(R.id.ll_quantity);

        // Written in both branches so a recycled holder never keeps an old selected state.
        if (item.isSelect==true){
            textView.setSelected(true);
            linearLayout.setSelected(true);
        }else {
            textView.setSelected(false);
            linearLayout.setSelected(false);
        }
    }
}
