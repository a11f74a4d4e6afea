/*
 * Moves the crop batch pager back one page with animation, and does nothing on the first page.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PreviousPageClickListener implements View.OnClickListener {

    public final CropBatchActivity activity;

    public PreviousPageClickListener(CropBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CropBatchActivity activity = this.activity;
        // Page 0 is the first page, so a click there is ignored; from page 3 the click moves to
        // page 2.
        if (activity.binding.viewPager.getCurrentItem() > 0) {
            ViewPager2 viewPager2 = activity.binding.viewPager;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
        }
    }
}
