package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** Stand-in for Material's SwitchMaterial: the framework's Switch. */
public class SwitchMaterial extends Switch {
    /**
     * Builds on the framework Switch here, where Material's SwitchMaterial builds on SwitchCompat.
     */
    public SwitchMaterial(Context context) {
        super(context);
    }

    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
