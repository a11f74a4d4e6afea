/*
 * Keeps a zoom scale, translation, pivot and last-touch values as public fields, and updates the
 * scale from a ScaleGestureDetector that is handed, together with this layout, to a touch listener
 * set in the constructor.
 */
package com.nornezo.lorvetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import gestures.DragTouchListener;

public class DragLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float scale = 1.6f;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public int mode = 1;
    /**
     * Starts at the initial scale, so the first event is compared against a positive value.
     */
    public float lastScaleFactor = scale;
    public float pivotX = 0.0f;
    public float pivotY = 0.0f;
    public float lastTouchX = 0.0f;
    public float lastTouchY = 0.0f;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new DragTouchListener(this, scaleGestureDetector));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Ignore one event when the scale direction flips; otherwise clamp the scale to [1.0, 1.8]
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            // Example: scale 1.6 times factor 1.2 gives 1.92, which is clamped to 1.8.
            scale = Math.max(1.0f, Math.min(scale, 1.8f));
            lastScaleFactor = scaleFactor;
        } else {
            // Zero makes the next event pass the first test and be applied.
            lastScaleFactor = 0;
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false here would keep onScale from being called for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
