/*
 * Shows each SpeedBean's speedName in an item_cms_panel_text row and copies isSelected to the text
 * view.
 */
package cc.fenvatec.adapter.cms;

import cc.fenvatec.bean.cms.SpeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

/** The player's speed list; the selected speed shows in green. */
public class CmsSpeedAdapter extends BaseQuickAdapter<SpeedBean, BaseViewHolder> {

    public CmsSpeedAdapter(List<SpeedBean> data) {
        super(R.layout.item_cms_panel_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedBean item) {
        helper.setText(R.id.tv_panel_text, item.speedName);
        // Selection works through the view's selected state, so after changing isSelected, notify
        // the adapter so rows rebind.
        helper.getView(R.id.tv_panel_text).setSelected(item.isSelected);
    }
}
