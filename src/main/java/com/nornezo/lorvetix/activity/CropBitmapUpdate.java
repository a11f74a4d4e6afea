/*
 * Runnable that CropTask posts to the UI thread to hand a filtered bitmap to the StartCropActivity
 * reached through the listener.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

public final class CropBitmapUpdate implements Runnable {
    public final CropReadyListener listener;
    public final Bitmap bitmap;

    public CropBitmapUpdate(CropReadyListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        listener.activity.applyFilteredBitmap(bitmap);
    }
}
