/*
 * Runnable that shows the finished bitmap in the crop view and shuts down the scanning effect.
 */
package com.nornezo.lorvetix.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import com.nornezo.lib.widget.ScanView;

public final class CropBitmapApplier implements Runnable {
    public final Bitmap bitmap;
    public final CropActivity activity;

    public CropBitmapApplier(CropActivity cropActivity, Bitmap bm) {
        activity = cropActivity;
        bitmap = bm;
    }

    @Override
    public void run() {
        CropActivity a = activity;
        a.binding.cropImageView.setImageBitmap(bitmap);
        ScanView scanView = a.binding.scanView;
        ValueAnimator valueAnimator;
        // The animator is ended only when one exists, so a scan that never animated is still
        // handled.
        if ((valueAnimator = scanView.scanAnimator) != null) {
            valueAnimator.end();
        }

        // State 2 is set after the animator ends; the view is then hidden (4 is View.INVISIBLE)
        // and the progress indicator dismissed.
        scanView.scanState = 2;
        a.binding.scanView.setVisibility(4);
        a.hideProgress();
    }
}
