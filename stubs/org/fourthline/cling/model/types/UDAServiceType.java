package org.fourthline.cling.model.types;

/** Stand-in for Cling's UDAServiceType: a schemas-upnp-org type, version 1. */
public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
