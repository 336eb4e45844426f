package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for ImmersionBar: titleBar names the title bar to pad below the status bar,
 * statusBarDarkFont asks for dark status bar text, and init applies both to the activity's window.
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

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public void init() {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View titleBar = activity.findViewById(titleBarId);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (titleBar != null && id != 0) {
            // The status bar height replaces the top padding here, while ImmersionBar adds it to
            // the padding already set.
            titleBar.setPadding(titleBar.getPaddingLeft(), activity.getResources().getDimensionPixelSize(id),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
