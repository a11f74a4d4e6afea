/*
 * Runs ScanSyncUtils.runOcrOnItem on one cloud item and reports the outcome to the activity. It is
 * a Kotlin Function0 that returns Unit, so it can be passed where a no-argument lambda is
 * expected.
 */
package com.nornezo.lorvetix.activity;

import cloud.CloudFile;
import app.rename.ScanSyncUtils;
import com.nornezo.lorvetix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudDeleteFunction implements Function0 {

    public final CloudActivity activity;
    public final int position;
    public final CloudFile callback;

    /**
     * Takes position before activity, which differs from the field order.
     */
    public CloudDeleteFunction(int position, CloudActivity activity, CloudFile callback) {
        super();
        this.activity = activity;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {

        try {
            ScanSyncUtils.runOcrOnItem(this.activity, this.position, this.callback);
            this.activity.onTaskSuccess(R.string.ao);
        } catch (Throwable th) {
            th.printStackTrace();
            this.activity.onTaskFailed(R.string.an);
        }

        return Unit.INSTANCE;
    }
}
