/*
 * Lets the given ad activity appear above the lock screen by calling setShowWhenLocked(true) on
 * it.
 */
package app.window;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class LockScreenHelper {
    public static void setShowWhenLocked(InMobiAdActivity adActivity) {
        adActivity.setShowWhenLocked(true);
    }
}
