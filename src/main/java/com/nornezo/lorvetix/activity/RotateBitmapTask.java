/*
 * Rotates the crop view's current bitmap by angle degrees about its center and hands the new
 * bitmap to the activity on the UI thread.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.applovin.impl.ka_2;

public final class RotateBitmapTask implements Runnable {
    public final float angle;
    public final StartCropActivity activity;

    public RotateBitmapTask(StartCropActivity activity, float angle) {
        this.activity = activity;
        this.angle = angle;
    }

    @Override
    public final void run() {
        StartCropActivity _activity = activity;
        Bitmap bm = _activity.binding.cropLayout.cropView.getBitmap();
        // Nothing happens while the crop view has no bitmap.
        if (bm == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(angle, 0.5f * bm.getWidth(), 0.5f * bm.getHeight());
        final int w = bm.getWidth();
        final int h = bm.getHeight();
        try {
            // With filtering on, this builds a new rotated bitmap, and a 90-degree turn of a w by
            // h image gives h by w. Any failure, including running out of memory, is printed and
            // the view is left unchanged.
            Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, w, h, m, true);
            _activity.runOnUiThread(new ka_2(_activity, bitmap, 2));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
