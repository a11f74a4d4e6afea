package com.nornezo.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning animation over a page being read: a line sweeping down and up. scanState is 2 once the scan is over;
 * scanMode 1 while a scan runs.
 */
public class ScanView extends View {
    public ValueAnimator scanAnimator;
    public int scanState;
    public int scanMode;
    private final Paint paint = new Paint();
    private float position;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3D7BFF"));
        paint.setStrokeWidth(4f);
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1500L);
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = position * getHeight();
        canvas.drawLine(0f, y, getWidth(), y, paint);
    }

    // the animator and its stop under the names the OCR take-text screen uses
    public ValueAnimator getAnimator() {
        return scanAnimator;
    }

    public void stopAnimation() {
        scanAnimator.cancel();
    }
}
