/*
 * Selects a MainActivity tab from an index: 0 home, 1 files, 2 tools, 3 profile; any other index
 * does nothing.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import app.badge.BadgeManager;

public final class MainPageRunnable implements Runnable {
    public final int tabIndex;
    public final MainActivity activity;

    @Override
    public final void run() {
        int tabIndex = this.tabIndex;
        MainActivity activity = this.activity;
        if (tabIndex != 0) {
            if (tabIndex != 1) {
                if (tabIndex != 2) {
                    if (tabIndex == 3) {
                        activity.selectTab(R.id.nav_profile);
                    }
                } else {
                    activity.selectTab(R.id.nav_tools);
                }
            } else {
                activity.selectTab(R.id.nav_files);
                // Only the files tab also refreshes the badge, right after it is selected.
                BadgeManager.updateBadge(activity);
            }
        } else {
            activity.selectTab(R.id.nav_home);
        }
    }

    /**
     * Arguments come in the order index, then activity.
     */
    public MainPageRunnable(int arg1, MainActivity arg2) {
        super();
        this.tabIndex = arg1;
        this.activity = arg2;
    }
}
