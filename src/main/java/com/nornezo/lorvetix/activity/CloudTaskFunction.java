/*
 * Sets a cloud file's path to the given text through the current cloud provider. It then hands the
 * same activity, file and text to CloudTaskRunnable3 on the UI thread.
 */
package com.nornezo.lorvetix.activity;

import app.cloud.signin.CloudFileCache;
import cloud.CloudFile;
import app.rename.CloudProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudTaskFunction implements Function0 {

    public final CloudActivity activity;
    public final CloudFile pair;
    public final String text;

    public CloudTaskFunction(CloudActivity activity, CloudFile pair, String text) {
        this.activity = activity;
        this.pair = pair;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        CloudProvider provider = CloudFileCache.getProvider();
        CloudActivity activity = this.activity;
        CloudFile pair = this.pair;
        String text = this.text;
        // The provider call returns before the runnable is posted, so the UI step is queued only
        // after the path update finishes.
        provider.setItemPath(activity, pair, text);
        activity.runOnUiThread(new CloudTaskRunnable3(activity, pair, text));
        return Unit.INSTANCE;
    }
}
