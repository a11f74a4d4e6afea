/*
 * Touch listener for a CropBatchActivity page that forwards every event to the page's crop view
 * and tells the activity only when the crop view reports that it handled the event.
 */
package com.nornezo.lorvetix.activity;

import android.view.MotionEvent;
import android.view.View;

public final class CropTouchListener implements View.OnTouchListener {
    public final CropBatchActivity.PageAdapter parent;
    public final CropBatchActivity.PageHolder holder;

    public CropTouchListener(CropBatchActivity.PageAdapter parent, CropBatchActivity.PageHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (holder.cropView.onTouchEvent(event)) {
            parent.activity.onCropTouched();
        }
        // Returning true consumes every event, so this view keeps getting the rest of each gesture
        // after the down event.
        return true;
    }
}
