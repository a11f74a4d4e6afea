// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, JitPack, not served): a plain 0..100 slider with the
// float progress setter the camera screen calls.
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
}
