package com.uex.robot.core.utils.file;

import android.content.Context;

/** Stand-in for the uex core loading utility: the same indicator as Loader. */
public class LoadingUtils {
    public static void show(Context context) {
        Loader.showLoading(context);
    }

    public static void dismiss() {
        Loader.stopLoading();
    }
}
