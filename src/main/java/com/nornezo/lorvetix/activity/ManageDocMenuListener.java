package com.nornezo.lorvetix.activity;

import android.view.MenuItem;

import menu.MenuItemSelectedListener;

public final class ManageDocMenuListener implements MenuItemSelectedListener {
    public final ManageDocActivity activity;

    public ManageDocMenuListener(ManageDocActivity manageDocActivity) {
        activity = manageDocActivity;
    }

    @Override
    public void onItemSelected(MenuItem item) {
        activity.handleNavItem(item);
    }
}
