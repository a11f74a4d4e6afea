/*
 * Runnable that ActivityUtils posts to the top activity's UI thread. It requests the notification
 * permission through the fragment activity and hands over an ActivityLaunchAction carrying the
 * same four values, so the launch waits for the permission outcome.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class ActivityStarter implements Runnable {
    public final Activity activity;
    public final FragmentActivity fragmentActivity;
    public final Intent intent;
    public final int requestCode;

    public ActivityStarter(int i, Activity activity, Intent intent, FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        this.activity = activity;
        this.intent = intent;
        this.requestCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.requestCode;
        Activity activity = this.activity;
        Intent intent = this.intent;
        FragmentActivity fragmentActivity = this.fragmentActivity;
        // The argument order matches ActivityLaunchAction's constructor: request code, launching
        // activity, intent, permission host.
        PermissionHelper.requestNotificationPermission(fragmentActivity, new ActivityLaunchAction(i, activity, intent, fragmentActivity));
    }
}
