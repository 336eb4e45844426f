package org.fourthline.cling.model.types;

/** Stand-in for Cling's UDAServiceType under its obfuscated name: a schemas-upnp-org type, version 1. */
public class y extends s {

    public y(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
