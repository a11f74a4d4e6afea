/*
 * Rotates the crop view's current bitmap by the fixed angle into a new bitmap, then passes the
 * result and the activity to runOnUiThread. Nothing happens when the crop view holds no bitmap.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class CropRotateRunnable implements Runnable {
    public final CropActivity activity;
    public final float angle;

    public CropRotateRunnable(CropActivity act, float angle) {
        this.activity = act;
        this.angle = angle;
    }

    @Override
    public final void run() {
        CropActivity cropActivity = activity;
        Bitmap sourceBitmap = cropActivity.binding.cropImageView.getBitmap();
        if (sourceBitmap == null) {
            return;
        }

        Matrix matrix = new Matrix();
        // 围绕中心旋转
        float centerX = sourceBitmap.getWidth() / 2f;
        float centerY = sourceBitmap.getHeight() / 2f;
        matrix.postRotate(angle, centerX, centerY);

        // With a matrix, createBitmap sizes the output to the rotated bounds, so a 90-degree turn
        // of a 400x300 bitmap gives 300x400.
        Bitmap rotatedBitmap = Bitmap.createBitmap(
                sourceBitmap,
                0, 0,
                sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                matrix,
                true
        );
        cropActivity.runOnUiThread(new androidx.camera.camera2.internal.g(cropActivity, rotatedBitmap, 4));
    }
}
