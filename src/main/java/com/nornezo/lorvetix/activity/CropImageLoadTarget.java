/*
 * Image load target for the crop screen. When the source drawable is ready, it stores the bitmap
 * on the activity and loads it into the crop view with auto-scan off. It then shows a loading
 * message and starts an async task with the bitmap, a callback that applies crop points, and an
 * error callback. A failed load closes the activity, and any exception during setup is printed and
 * logged with its message rather than rethrown.
 */
package com.nornezo.lorvetix.activity;

import dramerex.kn0;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import target.ImageTarget;
import app.util.text.StringDecoder;

public final class CropImageLoadTarget extends ImageTarget<Drawable> {
    public final StartCropActivity activity;

    public CropImageLoadTarget(StartCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        activity.finish();
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        Drawable drawable = (Drawable) resource;
        StartCropActivity activity = this.activity;
        try {
            // The cast assumes the loaded resource is a BitmapDrawable; any other drawable throws
            // ClassCastException, which the catch below logs.
            activity.bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Auto-scan is switched off before the image is set; crop points are applied later by
            // CropLanguageCallback.accept when the async task reports them.
            activity.binding.cropLayout.cropView.setAutoScanEnable(false);
            activity.binding.cropLayout.cropView.setImageToCrop(activity.bitmap);
            Bitmap bitmap = activity.bitmap;
            CropLanguageCallback callback = new CropLanguageCallback(this);
            com.appsflyer.internal.o0_2 errorCallback = new com.appsflyer.internal.o0_2(this, 1);
            // The loading message appears before the task is started, so it is already visible
            // while the bitmap is processed.
            activity.showLoading(activity.getString(R.string.zg));
            MiscUtil.executeAsync(new kn0(activity, bitmap, callback, errorCallback));
        } catch (Throwable th) {
            th.printStackTrace();
            MiscUtil.logEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    th.getMessage());
        }
    }
}
