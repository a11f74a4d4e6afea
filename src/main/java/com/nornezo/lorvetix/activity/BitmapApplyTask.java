/*
 * Runnable that shows a prepared bitmap in the crop screen's image view, reaching that activity
 * through the filter listener it was built with.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

public final class BitmapApplyTask implements Runnable {
    public final Bitmap bitmap;
    public final FilterResultListener listener;

    public BitmapApplyTask(FilterResultListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // This touches a view, so it has to run on the UI thread.
        listener.activity.binding.imageView.setImageBitmap(bitmap);
    }
}
