package com.nesp.android.cling.listener;

import com.nesp.android.cling.entity.ClingDevice;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/** Stand-in for the Cling wrapper's registry listener: passes devices on as ClingDevices. */
public class BrowseRegistryListener implements RegistryListener {
    private DeviceListChangedListener mOnDeviceListChangedListener;

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        mOnDeviceListChangedListener = listener;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // Passes on every device, while the wrapper's listener reports only media renderers.
        if (mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceAdded(new ClingDevice(device));
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        if (mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceRemoved(new ClingDevice(device));
        }
    }
}
