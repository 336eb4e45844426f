package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's Slider: a SeekBar over a float range (android:valueFrom, android:valueTo,
 * android:stepSize) that keeps its value and tells its listeners only when the value changes.
 */
public class Slider extends SeekBar {
    private static final int[] ATTRS = {android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo};

    private final List<OnChangeListener> listeners = new ArrayList<>();
    private final float valueFrom;
    private final float stepSize;
    private float value;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The step defaults to 1 here; Material's Slider defaults to 0, a continuous slider.
        stepSize = a.getFloat(0, 1f);
        valueFrom = a.getFloat(1, 0f);
        float valueTo = a.getFloat(2, 1f);
        a.recycle();
        // Starts at valueFrom; android:value from the layout is not read, unlike Material's
        // Slider.
        value = valueFrom;
        setMax(Math.round((valueTo - valueFrom) / stepSize));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    update(valueFrom + progress * stepSize, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public float getValue() {
        return value;
    }

    /**
     * Out-of-range or off-step values are accepted here; Material's Slider rejects them with
     * IllegalStateException.
     */
    public void setValue(float value) {
        setProgress(Math.round((value - valueFrom) / stepSize));
        update(value, false);
    }

    private void update(float newValue, boolean fromUser) {
        if (newValue != value) {
            value = newValue;
            for (OnChangeListener listener : listeners) {
                listener.onValueChange(this, newValue, fromUser);
            }
        }
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
