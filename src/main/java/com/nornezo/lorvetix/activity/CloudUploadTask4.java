/*
 * Deferred job that renames a cloud file by asking the current provider to set the item's name,
 * then posts a follow-up runnable to the activity's UI thread.
 */
package com.nornezo.lorvetix.activity;

import cloud.CloudFile;
import app.rename.CloudProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.cloud.signin.CloudFileCache;

public final class CloudUploadTask4 implements Function0<Unit> {
    public final String fileName;
    public final CloudActivity activity;
    public final CloudFile request;

    public CloudUploadTask4(CloudActivity activity, CloudFile request, String fileName) {
        this.activity = activity;
        this.request = request;
        this.fileName = fileName;
    }

    @Override
    public final Unit invoke() {
        CloudProvider provider = CloudFileCache.getCurrentTask();
        CloudActivity activity = this.activity;
        // setItemName runs on the invoking thread, so the posted UI work starts only after the
        // rename call returns.
        provider.setItemName(activity, request, this.fileName);
        activity.runOnUiThread(new com.appsflyer.internal.p0_2(activity, 1));
        return Unit.INSTANCE;
    }
}
