/*
 * Receives the retake result for the batch crop screen. When the result's second element holds a
 * non-empty path, it puts that path on the current page's image and refreshes the pager.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.util.Pair;

import com.nornezo.lorvetix.layer.data.core.BatchImageFile;

import java.util.function.Consumer;

public final class CropBatchPathConsumer implements Consumer {

    public final CropBatchMenuItemListener listener;

    public CropBatchPathConsumer(CropBatchMenuItemListener batchMenuItemListener) {
        listener = batchMenuItemListener;
    }

    @Override
    public final void accept(Object value) {
        Pair result = (Pair) value;
        CropBatchActivity activity = this.listener.activity;
        if (result != null && !TextUtils.isEmpty((CharSequence) result.second)) {
            String path = (String) result.second;
            // The page index is read when the result arrives, so the path goes to the page shown
            // at that moment. A null result or empty path changes nothing.
            BatchImageFile batchImageFile = (BatchImageFile) activity.images.get(activity.binding.viewPager.getCurrentItem());
            batchImageFile.path = path;
            activity.adapter.notifyDataSetChanged();
            activity.onCropChanged();
        }
    }

}
