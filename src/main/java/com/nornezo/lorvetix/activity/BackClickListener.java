/*
 * Handles a back click on the crop screen: when the activity's mode is 1 it closes at once, and in
 * any other mode it first shows an OK/Cancel confirmation dialog whose texts come from string
 * resources.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

public final class BackClickListener implements View.OnClickListener {

    public final StartCropActivity activity;

    public BackClickListener(StartCropActivity startCropActivity) {
        this.activity = startCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        StartCropActivity startCropActivity = this.activity;
        // Mode 1 skips the dialog, so nothing is asked before the screen closes.
        if (startCropActivity.mode == 1) {
            startCropActivity.finish();
            return;
        }
        DialogUtils.showConfirmDialog(startCropActivity, startCropActivity.getString(R.string.a44), startCropActivity.getString(R.string.ze), startCropActivity.getString(android.R.string.ok), startCropActivity.getString(android.R.string.cancel), new androidx.camera.core.u0_2(this, 1), null);
    }
}
