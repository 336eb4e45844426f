package org.fourthline.cling.android;

import org.fourthline.cling.model.types.ServiceType;

/** Stand-in for Cling's AndroidUpnpServiceConfiguration: no exclusive service types, 3000 ms. */
public class AndroidUpnpServiceConfiguration implements org.fourthline.cling.UpnpServiceConfiguration {

    @Override
    public ServiceType[] getExclusiveServiceTypes() {
        return new ServiceType[0];
    }

    @Override
    public int getRegistryMaintenanceIntervalMillis() {
        return 3000;
    }
}
