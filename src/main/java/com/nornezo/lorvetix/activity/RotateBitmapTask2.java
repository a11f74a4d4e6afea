/*
 * Rotates the crop view's current bitmap by the given angle around its centre into a new bitmap,
 * then hands the result to the UI thread through the batch crop activity. It does nothing when the
 * view has no bitmap; createBitmap runs on whichever thread calls run, and only the hand-off goes
 * through runOnUiThread.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class RotateBitmapTask2 implements Runnable {
    public final CropBatchActivity activity;
    public final CropImageView cropImageView;
    public final float rotation;

    public RotateBitmapTask2(CropBatchActivity cropBatchActivity, CropImageView cropImageView, float rotation) {
        this.activity = cropBatchActivity;
        this.cropImageView = cropImageView;
        this.rotation = rotation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImageView cropImageView = this.cropImageView;
        Bitmap bitmap = cropImageView.getBitmap();
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(this.rotation, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        // Filter true smooths the resampled pixels; for a 90-degree turn the result's width and
        // height are swapped.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        CropBatchActivity cropBatchActivity = this.activity;
        cropBatchActivity.runOnUiThread(new com.applovin.impl.mediation.c0_2(cropBatchActivity, cropImageView, 1, createBitmap));
    }
}
