package org.fourthline.cling;

import org.fourthline.cling.model.types.s;

/**
 * Stand-in for Cling's UpnpServiceConfiguration under its obfuscated name: g() is
 * getExclusiveServiceTypes(), c() is getRegistryMaintenanceIntervalMillis().
 */
public interface c {

    s[] g();

    int c();
}
