package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's popup: show() lays it over the activity's content (dimmed behind) and calls
 * onCreate(); dismiss() takes it off again and calls onDestroy().
 */
public class BasePopupView extends FrameLayout {

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7f000000);
        setClickable(true);
    }

    /**
     * Adds the view at once, without the animation or back-key dismissal that XPopup's show
     * provides.
     */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initPopupContent();
        onCreate();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDestroy();
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }
}
