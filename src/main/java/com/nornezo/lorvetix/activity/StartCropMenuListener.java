/*
 * Opens an input dialog with OK and Cancel buttons, prefilled with the toolbar's current title,
 * and hands the outcome to a TitleUpdateCallback for the same activity.
 */
package com.nornezo.lorvetix.activity;

import android.view.MenuItem;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

public final class StartCropMenuListener implements MenuItem.OnMenuItemClickListener {
    public final StartCropActivity activity;

    public StartCropMenuListener(StartCropActivity startCropActivity) {
        activity = startCropActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        StartCropActivity a = activity;
        DialogUtils.showInputDialog(a, a.getString(R.string.wu),
                a.binding.toolbarLayout.toolbar.getTitle().toString(), a.getString(android.R.string.ok),
                a.getString(android.R.string.cancel), new TitleUpdateCallback(a));
        // Returning true marks the click as consumed, so no further handling runs for it.
        return true;
    }
}
