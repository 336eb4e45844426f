package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.registry.Registry;

/**
 * Stand-in for Cling's Android UPnP service: on create it takes its configuration from a()
 * (createConfiguration) and starts a registry of the devices announced to it; no network.
 */
public class AndroidUpnpServiceImpl extends Service {
    private org.fourthline.cling.c mConfiguration;
    private Registry mRegistry;

    @Override
    public void onCreate() {
        super.onCreate();
        mConfiguration = a();
        mRegistry = new Registry();
    }

    protected org.fourthline.cling.c a() {
        return new c();
    }

    public org.fourthline.cling.c getConfiguration() {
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
