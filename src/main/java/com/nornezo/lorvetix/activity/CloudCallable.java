/*
 * Syncs one cloud file when invoked, passing mode to ScanSyncUtils.syncFile. It then refreshes the
 * list entry at position with the returned file and shows a success message.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import cloud.CloudFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.rename.ScanSyncUtils;

public final class CloudCallable implements Function0 {
    public final CloudActivity activity;
    public final CloudFile cloudFile;
    public final int mode;
    public final int position;

    public CloudCallable(int mode, int position, CloudActivity cloudActivity, CloudFile cloudFile) {
        this.activity = cloudActivity;
        this.mode = mode;
        this.cloudFile = cloudFile;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        CloudActivity this$0 = this.activity;
        int i2 = this.mode;
        CloudFile cloudFile = this.cloudFile;
        int i3 = this.position;
        try {
            CloudFile result = ScanSyncUtils.syncFile(this$0, i2, cloudFile);
            // Posted with runOnUiThread so the refresh reaches the main thread whatever thread
            // invoke runs on.
            this$0.runOnUiThread(new CloudRefreshRunnable(i3, this$0, result));
            this$0.showSuccess(R.string.cloud_action_success);
        } catch (Throwable th) {
            th.printStackTrace();
            this$0.showError(R.string.cloud_action_failed);
        }
        return Unit.INSTANCE;
    }
}
