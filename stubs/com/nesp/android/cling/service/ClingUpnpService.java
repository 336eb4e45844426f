package com.nesp.android.cling.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

/** Stand-in for the Cling wrapper's UPnP service: binds locally and holds the registry. */
public class ClingUpnpService extends AndroidUpnpServiceImpl {
    private final LocalBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
