package com.applovin.impl;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.StartCropActivity;
import com.nornezo.lorvetix.activity.StartCropRunnable;

/** kind 2 (off the main thread): crops the image to its corners, straightened, and shows the result. */
public final class ta_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ta_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            StartCropActivity activity = (StartCropActivity) target;
            Bitmap cropped = activity.binding.cropLayout.cropView.crop();
            if (cropped == null) {
                return;
            }
            activity.croppedBitmap = cropped;
            activity.sourceBitmap = cropped;
            activity.pendingImage = cropped;
            activity.bitmap = cropped;
            activity.runOnUiThread(new StartCropRunnable(activity));
        }
    }
}
