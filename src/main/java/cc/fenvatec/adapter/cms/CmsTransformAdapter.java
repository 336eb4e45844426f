/*
 * Draws each episode Url by name in the same item_cms_panel_text row as CmsSpeedAdapter, marking
 * the one whose isSelect is true.
 */
package cc.fenvatec.adapter.cms;

import cc.fenvatec.adapter.StickyTitleAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

/** The player's episode list; the episode playing shows in green. */
public class CmsTransformAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder> {

    public CmsTransformAdapter(List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(R.layout.item_cms_panel_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.Url item) {
        helper.setText(R.id.tv_panel_text, item.getName());
        // isSelect is plain mutable state on the Url, so moving the mark means clearing the old
        // flag, setting the new one and notifying the adapter, or two rows can show as selected.
        helper.getView(R.id.tv_panel_text).setSelected(item.isSelect);
    }
}
