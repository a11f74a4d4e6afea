/*
 * Permission callback that completes a deferred activity launch. On grant it starts the stored
 * intent from the stored activity; on denial it starts nothing and posts a c_2 built from the
 * fragment activity to the main handler 100 ms later.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class ActivityLaunchAction implements PermissionHelper.PermissionCallback {
    public final Activity activity;
    public final FragmentActivity fragmentActivity;
    public final Intent intent;
    public final int requestCode;

    public ActivityLaunchAction(int i, Activity activity, Intent intent, FragmentActivity fragmentActivity) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = i;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void onGranted() {
        Activity activity = this.activity;
        Intent intent = this.intent;
        int i = this.requestCode;
        // A non-negative request code expects a result; for example, -1 takes the plain
        // startActivity branch.
        if (i >= 0) {
            activity.startActivityForResult(intent, i);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onDenied() {
        ActivityUtils.mainHandler.postDelayed(new androidx.core.widget.c_2(this.fragmentActivity, 1), 100L);
    }
}
