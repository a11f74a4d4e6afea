/*
 * Reacts to a filter choice on the crop screen. An item with one or more GPUImage filters is
 * processed off the main thread, and otherwise the original bitmap is shown again at once.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lib.util.MiscUtil;

import java.util.List;

import lorvetix.filter.FilterAdapter;
import lorvetix.filter.FilterItem;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterResultListener implements FilterAdapter.OnFilterSelectedListener {
    public final CropActivity activity;

    public FilterResultListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(FilterItem item) {
        List<GPUImageFilter> list = item.filters;
        // Null and empty filter lists are treated alike: an item with zero filters puts
        // originalBitmap back in the image view.
        if (list != null && list.size() != 0) {
            MiscUtil.executeAsync(new androidx.camera.core.impl.m_2(this, item, 2));
        } else {
            CropActivity activity = this.activity;
            activity.binding.imageView.setImageBitmap(activity.originalBitmap);
        }
    }
}
