package com.nesp.android.cling.service.manager;

import com.nesp.android.cling.entity.ClingDevice;
import com.nesp.android.cling.service.ClingUpnpService;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Cling wrapper's manager: the bound service's registry and the selected device.
 * There is no network to search; devices are announced to the registry.
 */
public class ClingManager {
    private static final ClingManager INSTANCE = new ClingManager();
    private ClingUpnpService mUpnpService;
    private DeviceManager mDeviceManager;

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    public void setUpnpService(ClingUpnpService upnpService) {
        mUpnpService = upnpService;
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    public Registry getRegistry() {
        return mUpnpService.getRegistry();
    }

    /**
     * Empty here, while the wrapper's manager sends a UPnP search through the service's control
     * point.
     */
    public void searchDevices() {
    }

    /** The registry's devices, or null without a service. */
    public Collection<ClingDevice> getDevices() {
        if (mUpnpService == null) {
            return null;
        }
        Collection<ClingDevice> devices = new ArrayList<>();
        for (Device device : mUpnpService.getRegistry().getDevices()) {
            devices.add(new ClingDevice(device));
        }
        return devices;
    }

    public void setSelectedDevice(ClingDevice device) {
        mDeviceManager.setSelectedDevice(device);
    }

    public ClingDevice getSelectedDevice() {
        return mDeviceManager == null ? null : mDeviceManager.getSelectedDevice();
    }

    /** Lets the service go; the selected device stays for the player that casts to it. */
    public void destroy() {
        mUpnpService = null;
    }
}
