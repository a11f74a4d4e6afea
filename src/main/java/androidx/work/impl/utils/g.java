/*
 * Returns this app's recorded process exit reasons, because a null package means the caller's own,
 * and pid 0 and max 0 mean all.
 */
package androidx.work.impl.utils;

import android.app.ActivityManager;

import java.util.List;

public final class g {
    public static List c(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
