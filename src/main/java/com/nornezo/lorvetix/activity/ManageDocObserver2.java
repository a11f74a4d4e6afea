/*
 * Reloads the manage-docs list whenever a value arrives through c, while completion does nothing.
 */
package com.nornezo.lorvetix.activity;

import dramerex.oy1;

public final class ManageDocObserver2 extends oy1 {
    public final ManageDocActivity activity;

    public ManageDocObserver2(ManageDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(Object result) {
        // Any value, whatever its content, triggers a full reload.
        this.activity.loadDocuments();
    }

    @Override
    public final void onComplete() {}
}
