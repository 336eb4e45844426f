package com.nesp.android.cling.util;

/** Stand-in for the Cling wrapper's utilities. */
public class Utils {

    public static boolean isNull(Object o) {
        return o == null;
    }
}
