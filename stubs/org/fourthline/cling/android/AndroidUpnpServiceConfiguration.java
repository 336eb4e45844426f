package org.fourthline.cling.android;

import org.fourthline.cling.model.types.s;

/** Stand-in for Cling's AndroidUpnpServiceConfiguration: no exclusive service types, 3000 ms. */
public class c implements org.fourthline.cling.c {

    @Override
    public s[] g() {
        return new s[0];
    }

    @Override
    public int c() {
        return 3000;
    }
}
