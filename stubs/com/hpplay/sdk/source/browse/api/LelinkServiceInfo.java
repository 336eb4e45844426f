package com.hpplay.sdk.source.browse.api;

/** Plain stand-in for the Lelink casting SDK's device: its name and uid; nothing is browsed. */
public class LelinkServiceInfo {
    private final String name;
    private final String uid;

    public LelinkServiceInfo(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
