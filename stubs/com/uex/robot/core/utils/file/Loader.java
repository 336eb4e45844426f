package com.uex.robot.core.utils.file;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the uex core loading indicator: a dialog with a spinner, shown until stopped. */
public class Loader {
    private static final List<Dialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        LOADERS.clear();
    }
}
