/*
 * Back-button handler for CropActivity. In mode 1 it closes the screen at once; otherwise it asks
 * for confirmation in an OK/Cancel dialog whose positive callback is built around this listener.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

public final class CropBackClickListener implements View.OnClickListener
{
    public final CropActivity activity;

    public CropBackClickListener(CropActivity cropActivity)
    {
        activity = cropActivity;
    }

    @Override
    public void onClick(View view)
    {
        CropActivity activity = this.activity;
        // Only mode 1 skips the prompt; any other value, including 0, shows the dialog.
        if (activity.mode == 1)
        {
            activity.finish();
        }
        else
        {
            DialogUtils.showConfirmDialog(activity, activity.getString(R.string.a44), activity.getString(R.string.ze), activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), new androidx.appcompat.app.a_2(this, 4), null);
        }
    }
}
