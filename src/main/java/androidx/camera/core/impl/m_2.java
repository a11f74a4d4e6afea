package androidx.camera.core.impl;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.BitmapApplyTask;
import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.FilterResultListener;

import lorvetix.filter.FilterItem;

/** kind 2 (off the main thread): the page on the crop screen through the chosen filter, then shown. */
public final class m_2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public m_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CropActivity activity = ((FilterResultListener) target).activity;
            Bitmap filtered = CropActivity.applyFilters(activity, activity.originalBitmap, (FilterItem) value);
            activity.runOnUiThread(new BitmapApplyTask((FilterResultListener) target, filtered));
        }
    }
}
