/*
 * Runnable that keeps an activity and a cloud file and passes both to CloudFileCache.openFile on
 * whatever thread runs it.
 */
package com.nornezo.lorvetix.activity;

import cloud.CloudFile;
import app.cloud.signin.CloudFileCache;

public final class CloudTaskRunnable2 implements Runnable {
    public final CloudActivity activity;
    public final CloudFile task;

    public CloudTaskRunnable2(CloudActivity cloudActivity, CloudFile cloudFile) {
        activity = cloudActivity;
        task = cloudFile;
    }

    @Override
    public void run() {
        CloudFileCache.openFile(activity, task);
    }
}
