package com.nesp.android.cling.entity;

import java.util.Collection;

/** Stand-in for the Cling wrapper's shared list of the devices last found. */
public class ClingDeviceList {
    private static ClingDeviceList sInstance;
    private Collection<ClingDevice> mClingDeviceList;

    public static synchronized ClingDeviceList getInstance() {
        if (sInstance == null) {
            sInstance = new ClingDeviceList();
        }
        return sInstance;
    }

    public void setClingDeviceList(Collection<ClingDevice> list) {
        mClingDeviceList = list;
    }

    public Collection<ClingDevice> getClingDeviceList() {
        return mClingDeviceList;
    }

    /** Forgets the list: the next getInstance() starts a new one. */
    public void destroy() {
        synchronized (ClingDeviceList.class) {
            sInstance = null;
        }
    }
}
