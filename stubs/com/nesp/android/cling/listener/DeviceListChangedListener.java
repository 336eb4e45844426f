package com.nesp.android.cling.listener;

import com.nesp.android.cling.entity.IDevice;

/** Stand-in for the Cling wrapper's device list listener. */
public interface DeviceListChangedListener {

    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
