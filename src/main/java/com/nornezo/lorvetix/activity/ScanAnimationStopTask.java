/*
 * Ends the scan phase on the crop start screen by hiding loading, stopping the scan animation and
 * hiding the scan view, then applying the stored scan result and refreshing the views.
 */
package com.nornezo.lorvetix.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.nornezo.lib.widget.ScanView;

public final class ScanAnimationStopTask implements Runnable {
    public final StartCropActivity activity;

    public ScanAnimationStopTask(StartCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartCropActivity _activity = activity;
        _activity.hideLoading();

        ScanView scanView = _activity.binding.scanLayout.scanView;
        ValueAnimator valueAnimator = scanView.scanAnimator;
        // end() moves the animation to its final state instead of leaving it running.
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        scanView.scanState = 2;
        _activity.binding.scanLayout.scanView.setVisibility(View.INVISIBLE);
        // The result is applied only once the scan view is hidden, and refreshViews then redraws
        // from it.
        _activity.applyResult(_activity.scanResult);
        _activity.refreshViews();
    }
}
