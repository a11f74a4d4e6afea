/*
 * Deferred job that creates an item with the given name in the cloud activity's current folder
 * through the current provider, then reloads the file list on the UI thread.
 */
package com.nornezo.lorvetix.activity;

import app.cloud.signin.CloudFileCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudActivityTask2 implements Function0<Unit> {
    public final CloudActivity activity;
    public final String name;

    public CloudActivityTask2(CloudActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final Unit invoke() {
        CloudActivity activity = this.activity;
        // createItem runs on whichever thread invokes this function, and the refresh is posted
        // only after it returns.
        CloudFileCache.getCurrentTask().createItem(activity, activity.getCurrentFolder(), name);
        activity.runOnUiThread(new CloudRefreshTask(activity));
        return Unit.INSTANCE;
    }
}
