/*
 * Fills item_fg_my rows from RoomInfo entries: the nickname goes into a text view and the avatar
 * URL is loaded into an image view through Glide.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.response.RoomInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

    public MyAdapter(@Nullable List<RoomInfo> data) {
        super(R.layout.item_fg_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo bean) {
        ImageView view = helper.getView(R.id.im_pic);
        helper.setText(R.id.tv_txt,bean.nickname);

        // Using CircleCrop as the bitmap transform makes Glide draw the avatar cropped to a
        // circle; the load is tied to the adapter's context.
        Glide.with(mContext)
                .load(bean.avatar)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(view);

    }
}
