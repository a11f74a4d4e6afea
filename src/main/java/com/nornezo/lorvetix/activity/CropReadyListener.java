/*
 * Filter picker listener for StartCropActivity. A choice with filters is applied off the calling
 * thread by CropTask kind 0. A choice whose filter list is null or empty puts back the unfiltered
 * source bitmap directly.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lib.util.MiscUtil;

import lorvetix.filter.FilterAdapter;
import lorvetix.filter.FilterItem;

public final class CropReadyListener implements FilterAdapter.OnFilterSelectedListener {
    public final StartCropActivity activity;

    public CropReadyListener(StartCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(FilterItem filterItem) {
        if (filterItem.filters != null && filterItem.filters.size() != 0) {
            MiscUtil.executeAsync(new CropTask(this, filterItem, 0));
            return;
        }
        activity.applyFilteredBitmap(activity.sourceBitmap);
    }
}
