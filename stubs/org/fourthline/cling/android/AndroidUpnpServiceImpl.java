package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.registry.Registry;

/**
 * Stand-in for Cling's Android UPnP service: on create it takes its configuration from
 * createConfiguration() and starts a registry of the devices announced to it; no network.
 */
public class AndroidUpnpServiceImpl extends Service {
    private org.fourthline.cling.UpnpServiceConfiguration mConfiguration;
    private Registry mRegistry;

    @Override
    public void onCreate() {
        super.onCreate();
        mConfiguration = createConfiguration();
        mRegistry = new Registry();
    }

    protected org.fourthline.cling.UpnpServiceConfiguration createConfiguration() {
        return new AndroidUpnpServiceConfiguration();
    }

    public org.fourthline.cling.UpnpServiceConfiguration getConfiguration() {
        return mConfiguration;
    }

    public Registry getRegistry() {
        return mRegistry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
