package com.tencent.bugly.crashreport;

import android.app.Activity;

/** Plain stand-in for the crash-report SDK's activity hook: there is no SDK to style for. */
public class Cracallback {
    public static void styleable(Activity activity) {
    }
}
