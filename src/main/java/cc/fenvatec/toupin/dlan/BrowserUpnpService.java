package cc.fenvatec.toupin.dlan;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.types.s;
import org.fourthline.cling.model.types.y;

/**
 * Android UPnP service that swaps in its own Cling configuration; every call to a() builds a new
 * anonymous configuration object.
 */
public class BrowserUpnpService extends AndroidUpnpServiceImpl {

    // Cling configuration limited to the SwitchPower service type
    @Override
    protected org.fourthline.cling.c a() {
        return new org.fourthline.cling.android.c() {

            @Override
            public s[] g() {
                return new s[]{new y("SwitchPower")};
            }

            @Override
            public int c() {
                return 7000;
            }

        };
    }
}
