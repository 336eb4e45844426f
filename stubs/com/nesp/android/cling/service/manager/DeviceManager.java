package com.nesp.android.cling.service.manager;

import com.nesp.android.cling.entity.ClingDevice;

/** Stand-in for the Cling wrapper's device manager: keeps the selected device. */
public class DeviceManager {
    private ClingDevice mSelectedDevice;

    public void setSelectedDevice(ClingDevice device) {
        mSelectedDevice = device;
    }

    public ClingDevice getSelectedDevice() {
        return mSelectedDevice;
    }
}
