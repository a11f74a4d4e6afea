/*
 * Deferred call that, when run, builds a CloudSyncTask from the activity, page index, pair, cloud
 * entry and count captured at construction, and hands it to the activity's runTask.
 */
package com.nornezo.lorvetix.activity;

import cloud.CloudFile;
import kotlin.Pair;

/**
 * Runnable that hands a CloudSyncTask to CloudActivity.
 */
public final class CloudUploadTask2 implements Runnable {

    public final CloudActivity activity;
    public final int pageIndex;
    public final Pair pair;
    public final CloudFile entry;
    public final int count;

    public CloudUploadTask2(CloudActivity activity, int pageIndex, Pair pair, CloudFile entry, int count) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pair = pair;
        this.entry = entry;
        this.count = count;
    }

    @Override
    public final void run() {
        CloudActivity activity = this.activity;
        // The same CloudActivity is both an argument of the sync task and the object that runs it.
        activity.runTask(new CloudSyncTask(activity, pageIndex, pair, entry, count));
    }
}
