package org.fourthline.cling;

import org.fourthline.cling.model.types.ServiceType;

/** Stand-in for Cling's UpnpServiceConfiguration: the service types to watch and the maintenance interval. */
public interface UpnpServiceConfiguration {

    ServiceType[] getExclusiveServiceTypes();

    int getRegistryMaintenanceIntervalMillis();
}
