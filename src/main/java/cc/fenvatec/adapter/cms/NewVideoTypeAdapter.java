/*
 * Renders each type tag as a text label showing its name. The view's selected state mirrors the
 * tag's ischecked flag.
 */
package cc.fenvatec.adapter.cms;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.bean.cms.NewTypeTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class NewVideoTypeAdapter extends BaseQuickAdapter<NewTypeTagBean, BaseViewHolder> {
    public NewVideoTypeAdapter(@Nullable List<NewTypeTagBean> data) {
        super(R.layout.item_video_type_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTypeTagBean item) {
        TextView textView = helper.getView(R.id.tv_tg_name);

        // Both branches set the state explicitly, so a recycled row never keeps the selection of
        // the tag it showed before.
        if (item.ischecked) {
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
        helper.setText(R.id.tv_tg_name, item.name);
    }
}
