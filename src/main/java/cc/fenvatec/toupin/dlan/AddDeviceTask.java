/*
 * Runnable that passes one device to a DlanListPopBack.DeviceListener's addDevice when run.
 * DeviceListener posts it to the UI thread, so the adapter is changed there.
 */
package cc.fenvatec.toupin.dlan;

import com.nesp.android.cling.entity.IDevice;

public final class AddDeviceTask implements Runnable {

    public final DlanListPopBack.DeviceListener listener;
    public final IDevice device;

    public AddDeviceTask(DlanListPopBack.DeviceListener listener, IDevice device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public final void  run() {
        this.listener.addDevice(this.device);
    }
}
