package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for ImmersionBar: s0 names the title bar to pad below the status bar, Q asks for dark
 * status bar text, and I applies both to the activity's window.
 */
public class ImmersionBar {
    private final Activity activity;
    private int titleBarId;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar s0(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar Q(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public void I() {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View titleBar = activity.findViewById(titleBarId);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (titleBar != null && id != 0) {
            titleBar.setPadding(titleBar.getPaddingLeft(), activity.getResources().getDimensionPixelSize(id),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
