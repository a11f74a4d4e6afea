// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, JitPack, not served): a plain 0..100 slider with the
// float progress setter the camera screens call, its range and its change listener (fed from the SeekBar's own).
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBar extends SeekBar {
    public RangeSeekBar(Context context) {
        super(context);
        setMax(100);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    public void setProgress(float value) {
        setProgress(Math.round(value));
    }

    private float min = 0f;
    private float max = 100f;

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /** The value in the range set, from the 0..100 position. */
    public float getValue() {
        return min + (max - min) * getProgress() / 100f;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onRangeChanged(RangeSeekBar.this, getValue(), max, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(RangeSeekBar.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(RangeSeekBar.this, true);
            }
        });
    }
}
