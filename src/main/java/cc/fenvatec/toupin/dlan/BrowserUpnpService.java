package cc.fenvatec.toupin.dlan;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * Android UPnP service that swaps in its own Cling configuration; every call to
 * createConfiguration() builds a new anonymous configuration object.
 */
public class BrowserUpnpService extends AndroidUpnpServiceImpl {

    // Cling configuration limited to the SwitchPower service type
    @Override
    protected org.fourthline.cling.UpnpServiceConfiguration createConfiguration() {
        return new org.fourthline.cling.android.AndroidUpnpServiceConfiguration() {

            @Override
            public ServiceType[] getExclusiveServiceTypes() {
                return new ServiceType[]{new UDAServiceType("SwitchPower")};
            }

            @Override
            public int getRegistryMaintenanceIntervalMillis() {
                return 7000;
            }

        };
    }
}
