/*
 * Menu click listener that queues a ta_2, built with the crop activity and the number 2, on
 * MiscUtil.executeAsync and reports the click as handled.
 */
package com.nornezo.lorvetix.activity;

import android.view.MenuItem;

import com.applovin.impl.ta_2;
import com.nornezo.lib.util.MiscUtil;

public final class StartCropAsyncMenuListener implements MenuItem.OnMenuItemClickListener {
    public final StartCropActivity activity;

    public StartCropAsyncMenuListener(StartCropActivity startCropActivity) {
        activity = startCropActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MiscUtil.executeAsync(new ta_2(activity, 2));
        return true;
    }
}
