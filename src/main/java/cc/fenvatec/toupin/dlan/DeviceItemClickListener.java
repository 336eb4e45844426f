/*
 * Item-click listener that passes the parent, view, position and id unchanged to
 * DlanListPopBack.onDeviceItemClick, which selects the tapped device.
 */
package cc.fenvatec.toupin.dlan;

import android.view.View;
import android.widget.AdapterView;

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    public final DlanListPopBack owner;

    public DeviceItemClickListener(DlanListPopBack owner) {
        this.owner = owner;
    }

    @Override
    public final void  onItemClick(AdapterView parent, View view, int position, long id) {
        this.owner.onDeviceItemClick(parent, view, position, id);
    }
}
