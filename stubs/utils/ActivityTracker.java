// Stand-in for utilcode's ActivityUtils top-activity lookup (the library is not served): follows the app's activities
// through the Application's lifecycle callbacks, which it registers on its first use.
package utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final ArrayList<Activity> activities = new ArrayList<>();

    /** The newest activity that is not finishing, or null. */
    public static synchronized Activity getTopActivity() {
        if (instance == null) {
            instance = new ActivityTracker();
            Application app = android.app.ActivityThread.currentApplication();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(instance);
            }
        }
        for (int i = instance.activities.size() - 1; i >= 0; i--) {
            Activity activity = instance.activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static Activity currentActivity() { return getTopActivity(); }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
