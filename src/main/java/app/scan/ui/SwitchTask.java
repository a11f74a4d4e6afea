/*
 * Runs one of two UI actions picked by kind on an untyped target, so a single Runnable type can
 * serve two callers.
 */
package app.scan.ui;

import android.app.Activity;

import com.nornezo.lorvetix.ai.ui.AiScanCropActivity;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void run() {
        Activity activityRef;
        FileListFragment fragmentRef;
        // kind 0 refreshes a file list, any other kind closes the crop screen
        switch (kind) {
            case 0: {
                // For kind 0 the target must be a FileListFragment, or the cast throws.
                fragmentRef = (FileListFragment)target;
                fragmentRef.updateSubtitle();
                break;
            }
            default: {
                // For any other kind, for example 1, the target must be an AiScanCropActivity.
                activityRef = (AiScanCropActivity)target;
                activityRef.finish();
                break;
            }
        }
    }
}
