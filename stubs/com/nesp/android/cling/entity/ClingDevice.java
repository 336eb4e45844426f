package com.nesp.android.cling.entity;

import org.fourthline.cling.model.meta.Device;

/** Stand-in for the Cling wrapper's device: the Cling device and its name; equal when the device is. */
public class ClingDevice implements IDevice<Device> {
    private final Device mDevice;

    public ClingDevice(Device device) {
        this.mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }

    public String getName() {
        return mDevice == null ? "" : mDevice.getDisplayString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClingDevice && ((ClingDevice) o).mDevice == mDevice;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(mDevice);
    }
}
