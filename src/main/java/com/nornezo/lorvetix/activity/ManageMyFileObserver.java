/*
 * Subscriber that reloads the file list when a Boolean result arrives.
 */
package com.nornezo.lorvetix.activity;

import dramerex.oy1;

public final class ManageMyFileObserver extends oy1 {
    public final ManageMyFileActivity activity;

    public ManageMyFileObserver(ManageMyFileActivity manageMyFileActivity) {
        activity = manageMyFileActivity;
    }

    @Override
    public void c(Object value) {
        Boolean result = (Boolean) value;
        ManageMyFileActivity a = activity;
        // The refresh is skipped once the activity is finishing, so views being torn down are left
        // alone.
        if (!a.isFinishing()) {
            a.refreshList();
        }
    }

    @Override
    public void onComplete() {

    }
}
