/*
 * Defers a cloud upload. When run, it wraps its activity, position, pair and file in a
 * CloudUploadTask3 and hands that to the activity's runInBackground, so the work leaves the
 * calling thread.
 */
package com.nornezo.lorvetix.activity;

import kotlin.Pair;

import cloud.CloudFile;

public final class CloudLoadRunnable implements Runnable {
    public final CloudActivity activity;
    public final int position;
    public final Pair pair;
    public final CloudFile callback;

    public CloudLoadRunnable(CloudActivity activity, int position, Pair pair, CloudFile callback) {
        this.activity = activity;
        this.position = position;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.activity.runInBackground(new CloudUploadTask3(this.activity, this.position, this.pair, this.callback));
    }
}
