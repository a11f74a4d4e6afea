/*
 * Imports a list of items into the cloud activity's current folder, then posts a follow-up
 * runnable to the UI thread. If the import throws, it shows an error instead.
 */
package com.nornezo.lorvetix.activity;

import com.applovin.impl.ac_2;
import com.nornezo.lorvetix.R;

import java.util.ArrayList;

import app.rename.ScanSyncUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared task: kind 0 imports items into the cloud activity.
public final class CloudUploadTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CloudUploadTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every kind value falls through to default, so the import runs whatever kind was passed.
        switch(this.kind) {
            // the other kind (a Unity Ads service) is not built
            default:
                CloudActivity activity = (CloudActivity)this.target;
                ArrayList items = (ArrayList)this.argument;

                try {
                    // The folder is read when invoke runs, not when the task was built. The UI
                    // runnable is posted only if importItems returns normally.
                    ScanSyncUtils.importItems(activity, activity.getCurrentFolder(), items);
                    activity.runOnUiThread(new ac_2(activity, 1));
                } catch (Throwable e) {
                    e.printStackTrace();
                    activity.showError(R.string.cloud_action_failed);
                }

                return Unit.INSTANCE;
        }
    }
}
