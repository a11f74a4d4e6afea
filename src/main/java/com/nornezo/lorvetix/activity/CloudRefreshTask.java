/*
 * Runnable that reloads the cloud activity's file list, posted to the UI thread after a cloud item
 * is created.
 */
package com.nornezo.lorvetix.activity;

public final class CloudRefreshTask implements Runnable {
    public final CloudActivity activity;

    public CloudRefreshTask(CloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CloudActivity activity = this.activity;
        activity.refreshFiles();
    }
}
