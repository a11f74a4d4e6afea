/*
 * Restores one cloud item through ScanSyncUtils.restoreItem, then posts a CloudRefreshRunnable2 to
 * the UI thread carrying the mode and the restored file, and shows a success message. A Throwable
 * from the restore or the posting is printed and shown as an error message instead. invoke returns
 * Unit on both paths.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import cloud.CloudFile;
import app.rename.ScanSyncUtils;

/**
 * @see ScanSyncUtils#restoreItem
 */
public final class CloudSyncTask implements Function0 {

    public final CloudActivity activity;

    /**
     * requestId goes to restoreItem; mode is used only by the refresh runnable.
     */
    public final int requestId, mode;

    public final Pair pair;

    public final CloudFile callback;

    public CloudSyncTask(CloudActivity activity, int requestId, Pair pair, CloudFile callback, int mode) {
        this.activity = activity;
        this.requestId = requestId;
        this.pair = pair;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        CloudActivity cloudActivity = this.activity;
        int requestId = this.requestId;
        Pair pair = this.pair;
        CloudFile callback = this.callback;
        int mode = this.mode;
        try {
            CloudFile file2 = ScanSyncUtils.restoreItem(cloudActivity, requestId, pair, callback);

            Runnable task = new CloudRefreshRunnable2(mode, cloudActivity, file2);
            cloudActivity.runOnUiThread(task);

            cloudActivity.showSuccessMessage(R.string.wv);
        } catch (Throwable ex) {
            ex.printStackTrace();
            cloudActivity.showErrorMessage(R.string.an);
        }
        return Unit.INSTANCE;
    }
}
