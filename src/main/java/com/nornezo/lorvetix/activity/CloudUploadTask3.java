/*
 * Applies a batch change through ScanSyncUtils.applyBatchChange for the held request id, pair and
 * CloudFile, then shows a success message. A Throwable from that work is printed and shown as an
 * error message instead. Unlike CloudSyncTask, nothing is posted back to the UI thread and no mode
 * is kept.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import cloud.CloudFile;
import app.rename.ScanSyncUtils;

public final class CloudUploadTask3 implements Function0 {
    public final Pair pair;
    public final int requestId;
    public final CloudFile callback;
    public final CloudActivity activity;

    public CloudUploadTask3(CloudActivity activity, int requestId, Pair pair, CloudFile callback) {
        this.activity = activity;
        this.requestId = requestId;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        CloudActivity cloudActivity = activity;
        int requestId = this.requestId;
        Pair pair = this.pair;
        CloudFile cb = this.callback;
        try {
            ScanSyncUtils.applyBatchChange(cloudActivity, requestId, pair, cb);
            cloudActivity.showSuccessMessage(R.string.ao);
        } catch (Throwable e) {
            e.printStackTrace();
            cloudActivity.showErrorMessage(R.string.an);
        }
        return Unit.INSTANCE;
    }
}
