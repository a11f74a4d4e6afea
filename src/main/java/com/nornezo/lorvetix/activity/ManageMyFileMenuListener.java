/*
 * Forwards bottom-sheet menu selections to the manage-files activity, which decides what each item
 * does.
 */
package com.nornezo.lorvetix.activity;

import android.view.MenuItem;

import ui.bottomsheet.MenuItemListener;

public final class ManageMyFileMenuListener implements MenuItemListener {
     public final ManageMyFileActivity activity;

     public ManageMyFileMenuListener(ManageMyFileActivity activity) {
         this.activity = activity;
     }

    @Override
    public final void onMenuItemSelected(MenuItem item) {
        activity.handleMenuItem(item);
    }
 }
