package cc.fenvatec.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.jvzynb.tpd.R;

import java.util.List;

/**
 * One row per discovered LelinkServiceInfo, built from getName() and getUid() joined by " uid:". It reuses
 * the resource-type dialog row layout.
 */
public class DeviceDialogAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    public DeviceDialogAdapter(@Nullable List<LelinkServiceInfo> data) {
        super(R.layout.item_video_resouce_dialog_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        helper.setText(R.id.tv_num, item.getName() + " uid:" + item.getUid());
    }
}
