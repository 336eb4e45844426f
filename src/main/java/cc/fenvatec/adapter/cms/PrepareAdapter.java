/*
 * Shows each string of the list as a plain text label in an item_video_type_tag2 row. It has no
 * selection state and no click handling of its own.
 */
package cc.fenvatec.adapter.cms;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class PrepareAdapter extends BaseQuickAdapter<String , BaseViewHolder> {
    public PrepareAdapter(@Nullable List<String> data) {
        super(R.layout.item_video_type_tag2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_tg_name);
        helper.setText(R.id.tv_tg_name, item);
    }
}
