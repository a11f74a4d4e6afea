/*
 * Launch helper that starts activities in one of two ways: after a notification-permission request
 * hosted by the tracked top activity, or directly when no FragmentActivity is on top.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import utils.ActivityTracker;

public final class ActivityUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The intent is always started from the activity argument; the top activity only hosts the
     * permission request. A negative i means no result is expected.
     */
    public static void startActivityOnUi(Activity activity, Intent intent, int i) {
        Activity topActivity = ActivityTracker.getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            // Start through the top activity so the permission request runs first.
            FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
            fragmentActivity.runOnUiThread(new ActivityStarter(i, activity, intent, fragmentActivity));
        } else if (i >= 0) {
            activity.startActivityForResult(intent, i);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Takes the same path as startActivityOnUi, so a negative i still launches without a result.
     */
    public static void startForResult(Activity activity, Intent intent, int i) { startActivityOnUi(activity, intent, i); }
}
