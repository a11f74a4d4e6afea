/*
 * Pre-draw hook that runs the language screen's layout update before each frame while it stays
 * registered.
 */
package com.nornezo.lorvetix.activity;

import android.view.ViewTreeObserver;

public final class SelectAppLangPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SelectAppLangActivity activity;

    public SelectAppLangPreDrawListener(SelectAppLangActivity selectAppLangActivity) {
        this.activity = selectAppLangActivity;
    }

    @Override
    public final boolean onPreDraw() {
        activity.updateLayout();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
