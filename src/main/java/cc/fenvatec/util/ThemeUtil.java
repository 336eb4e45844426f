/*
 * Reads the current resource Configuration, so each answer reflects the configuration at call
 * time.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.content.res.Configuration;

public class ThemeUtil {
    public static boolean isTablet(Context context) {
        // A smallest width of 600 dp is the tablet cutoff, so a phone 411 dp wide gives false in
        // either orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits, since uiMode also holds the UI type.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
