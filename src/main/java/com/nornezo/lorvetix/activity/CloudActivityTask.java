/*
 * Kotlin Function0 that, when invoked, starts CloudFileCache's current task with the captured
 * activity and cloud file.
 */
package com.nornezo.lorvetix.activity;

import cloud.CloudFile;
import app.cloud.signin.CloudFileCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudActivityTask implements Function0 {
    public final CloudActivity activity;
    public final CloudFile task;

    public CloudActivityTask(CloudActivity cloudActivity, CloudFile cloudFile) {
        activity = cloudActivity;
        task = cloudFile;
    }

    @Override
    public Object invoke() {
        CloudFileCache.getCurrentTask().start(activity, task);
        // Unit.INSTANCE is the no-value result a Kotlin Function0 must return.
        return Unit.INSTANCE;
    }
}
