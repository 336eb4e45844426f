/*
 * Fills item_qun_type rows from QqGroupDialog.QqGroup entries. Only each group's name is used,
 * written into tv_qq_name.
 */
package cc.fenvatec.adapter;

import androidx.annotation.Nullable;

import cc.fenvatec.ui.dialog.QqGroupDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jvzynb.tpd.R;

import java.util.List;

public class QQqunAdapter extends BaseQuickAdapter<QqGroupDialog.QqGroup, BaseViewHolder> {
    public QQqunAdapter(@Nullable List<QqGroupDialog.QqGroup> data) {
        super(R.layout.item_qun_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QqGroupDialog.QqGroup item) {
        holder.setText(R.id.tv_qq_name,item.name);
    }
}
