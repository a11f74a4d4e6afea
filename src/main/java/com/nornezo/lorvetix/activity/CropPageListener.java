/*
 * ViewPager2 callback that tells CropBatchActivity each time a page becomes selected; the position
 * goes only to the superclass and is not forwarded.
 */
package com.nornezo.lorvetix.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class CropPageListener extends ViewPager2.OnPageChangeCallback {
    public final CropBatchActivity activity;

    public CropPageListener(CropBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.onCropPageSelected();
    }
}
