/*
 * Function0 that runs ScanSyncUtils.export for the stored type and cloud file on the
 * CloudActivity, then shows a success message through the activity, or an error message if export
 * throws.
 */
package com.nornezo.lorvetix.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import cloud.CloudFile;
import com.nornezo.lorvetix.R;
import app.rename.ScanSyncUtils;

public final class CloudExportTask implements Function0 {
    public final CloudActivity activity;
    public final int type;
    public final CloudFile callback;

    public CloudExportTask(int type, CloudActivity activity, CloudFile callback) {
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Every Throwable is caught here, so invoke never throws, and a wrapping
        // CloudTaskRunnable's catch branch is not reached by export failures.
        try {
            ScanSyncUtils.export(activity, type, callback);
            activity.showSuccess(R.string.am);
        } catch (Throwable e) {
            e.printStackTrace();
            activity.showError(R.string.al);
        }
        return Unit.INSTANCE;
    }
}
