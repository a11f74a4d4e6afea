/*
 * Bottom-sheet menu listener that hands the chosen item to ManageDocActivity.handleNavItem.
 */
package com.nornezo.lorvetix.activity;

import android.view.MenuItem;

import ui.bottomsheet.MenuItemListener;

public final class ManageDocMenuListener implements MenuItemListener {
    public final ManageDocActivity activity;

    public ManageDocMenuListener(ManageDocActivity manageDocActivity) {
        activity = manageDocActivity;
    }

    public void onItemSelected(MenuItem item) {
        activity.handleNavItem(item);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Goes through onItemSelected so both entry points take the same path.
        onItemSelected(item);
    }
}
