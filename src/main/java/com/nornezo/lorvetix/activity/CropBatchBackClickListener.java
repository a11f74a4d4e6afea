/*
 * Handles the back button of the batch crop screen. With unsaved crop changes it asks for
 * confirmation; otherwise it closes the screen at once.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

public final class CropBatchBackClickListener implements View.OnClickListener {

    public final CropBatchActivity activity;

    public CropBatchBackClickListener(CropBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.changed) {
            // The OK action is a DelayedActionRunnable bound to this listener. Cancel passes null,
            // so dismissing the dialog leaves the screen open.
            DialogUtils.showConfirmDialog(activity, activity.getString(R.string.a44), activity.getString(R.string.tj),
                                          activity.getString(android.R.string.ok),
                                          activity.getString(android.R.string.cancel),
                                          new DelayedActionRunnable(this, 0),
                                          null);
        } else {
            activity.finish();
        }
    }

}
