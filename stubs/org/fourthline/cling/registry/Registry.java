package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Cling's registry: holds the devices announced to it (addDevice, removeDevice stand
 * for the network) and tells its listeners, on the announcing thread.
 */
public class Registry {
    private final Set<RegistryListener> mListeners = new CopyOnWriteArraySet<>();
    private final List<Device> mDevices = new ArrayList<>();

    public void addListener(RegistryListener listener) {
        mListeners.add(listener);
    }

    public void addDevice(Device device) {
        synchronized (mDevices) {
            if (mDevices.contains(device)) {
                return;
            }
            mDevices.add(device);
        }
        for (RegistryListener listener : mListeners) {
            listener.deviceAdded(this, device);
        }
    }

    public void removeDevice(Device device) {
        synchronized (mDevices) {
            if (!mDevices.remove(device)) {
                return;
            }
        }
        for (RegistryListener listener : mListeners) {
            listener.deviceRemoved(this, device);
        }
    }

    public Collection<Device> getDevices() {
        synchronized (mDevices) {
            return new ArrayList<>(mDevices);
        }
    }
}
