/*
 * Deferred task for the cloud screen. When invoked, it cleans up one cloud file item through
 * ScanSyncUtils, then posts follow-up work for the same activity and file to the UI thread.
 */
package com.nornezo.lorvetix.activity;

import cloud.CloudFile;
import app.rename.ScanSyncUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudActivityFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public CloudActivityFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // Only the default branch exists, so every kind value runs the cleanup path.
        switch (i) {
            // the other kind (InMobi's ph0 XML parser) is not built
            default:
                // first must hold the activity and second the file; passing them in the other
                // order makes these casts throw ClassCastException.
                CloudActivity activity = (CloudActivity) obj2;
                CloudFile cloudFile = (CloudFile) obj;
                ScanSyncUtils.cleanupItem(activity, cloudFile);
                // runOnUiThread lets invoke run on a background thread while the follow-up still
                // runs on the main thread.
                activity.runOnUiThread(new androidx.media3.exoplayer.video.spherical.c_2(activity, cloudFile, 1));
                return Unit.INSTANCE;
        }
    }
}
