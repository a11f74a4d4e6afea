/*
 * Moves MainActivity to a tab by navigation id, setting both the bottom navigation selection and
 * the pager page: home 0, files 1, tools 2, profile 3.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

public final class TabSelectRunnable implements Runnable {
    public final int tabId;
    public final MainActivity activity;

    @Override
    public final void run() {
        int tabId = this.tabId;
        MainActivity activity = this.activity;
        if (tabId == R.id.nav_home) {
            // programmaticSelect is set true before the selection changes, and every branch does
            // this.
            activity.programmaticSelect = true;
            activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_home);
            activity.getBinding().viewPager.setCurrentItem(0);
        } else if (tabId == R.id.nav_files) {
            activity.programmaticSelect = true;
            activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_files);
            activity.getBinding().viewPager.setCurrentItem(1);
        } else if (tabId == R.id.nav_profile) {
            activity.programmaticSelect = true;
            activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_profile);
            // Profile is page 3 and tools is page 2, though the profile branch is tested first.
            activity.getBinding().viewPager.setCurrentItem(3);
        } else if (tabId == R.id.nav_tools) {
            activity.programmaticSelect = true;
            activity.getBinding().bottomNavigation.setSelectedItemId(R.id.nav_tools);
            activity.getBinding().viewPager.setCurrentItem(2);
        } else {
            // An unknown id still sets the flag but changes neither the selection nor the page.
            activity.programmaticSelect = true;
        }
    }

    public TabSelectRunnable(int arg1, MainActivity arg2) {
        super();
        this.tabId = arg1;
        this.activity = arg2;
    }
}
