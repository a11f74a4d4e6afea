/*
 * Runnable with two separate jobs chosen by kind. Kind 0 takes a CropReadyListener and a
 * FilterItem, runs each GPUImage filter in turn over the StartCropActivity source bitmap, and
 * posts the result back on the UI thread through CropBitmapUpdate. Any other kind takes an
 * AiScanCropActivity and a Bitmap, puts the bitmap into its crop view, clears the stored crop
 * points and redraws the view.
 */
package com.nornezo.lorvetix.activity;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.ai.ui.AiScanCropActivity;

import lorvetix.filter.FilterItem;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class CropTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CropTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        // first and second are typed only by kind, so a mismatched pair fails with
        // ClassCastException in the casts below.
        Object obj2 = this.first;
        switch (i) {
            case 0: {
                CropReadyListener listener = (CropReadyListener) obj2;
                FilterItem filterItem = (FilterItem) obj;
                StartCropActivity activity = listener.activity;
                try {
                    Bitmap bitmap = activity.sourceBitmap;
                    // Filters are chained: each pass starts from the previous pass's output, so
                    // with two filters the second one sees the first one's result.
                    for (GPUImageFilter filter: filterItem.filters) {
                        GPUImage gpuImage = new GPUImage(activity);
                        gpuImage.setImage(bitmap);
                        gpuImage.setFilter(filter);
                        bitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
                    }
                    activity.runOnUiThread(new CropBitmapUpdate(listener, bitmap));
                } catch (Throwable oom) {
                    oom.printStackTrace();
                }
                break;
            }
            default: {
                ((AiScanCropActivity) obj2).getBinding().cropView.setImageToCrop((Bitmap) obj);
                ((AiScanCropActivity) obj2).cropPoints.clear();
                ((AiScanCropActivity) obj2).getBinding().cropView.invalidate();
                break;
            }
        }
    }
}
