package com.uex.robot.core.utils.file;

import android.content.Context;

/** Stand-in for the uex core file utility's loading calls: the same indicator as Loader. */
public class FileUtil {
    public static void startLoading(Context context) {
        Loader.showLoading(context);
    }

    public static void stopLoading() {
        Loader.stopLoading();
    }
}
