/*
 * Shows collections in a BaseQuickAdapter list. Each row takes its name and picture from the
 * item's nested DataBean, and the picture is loaded through ImageLoader.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.cms.CollectionInfoBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class CmCollectionAdapterNew extends BaseQuickAdapter<CollectionInfoBean, BaseViewHolder> {

    public CmCollectionAdapterNew(@Nullable  List<CollectionInfoBean> data) {
        super(R.layout.item_video_type_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionInfoBean item) {
        // getData() is used without a null check, so every item passed in must carry a DataBean.
        CollectionInfoBean.DataBean dataBean=item.getData();
        helper.setText(R.id.tv_name,dataBean.getName());
        ImageView im_pic = helper.getView(R.id.im_pic);

        ImageLoader.load(mContext, dataBean.getPic(), im_pic);

    }
}
