/*
 * Forwards every menu item chosen in a bottom sheet, unchanged, to the image management activity's
 * onMenuItemClicked handler.
 */
package com.nornezo.lorvetix.activity;

import android.view.MenuItem;

import ui.bottomsheet.MenuItemListener;

public final class MenuItemActionListener implements MenuItemListener {

    public final ManageImageActivity activity;

    public MenuItemActionListener(ManageImageActivity manageImageActivity) {
        this.activity = manageImageActivity;
    }

    @Override // ui.bottomsheet.MenuItemListener
    public final void onMenuItemSelected(MenuItem menuItem) {
        this.activity.onMenuItemClicked(menuItem);
    }
}
