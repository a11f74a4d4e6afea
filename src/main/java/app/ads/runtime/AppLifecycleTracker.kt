package app.ads.runtime

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.soltanor.superad.SuperAd

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        SuperAd.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        SuperAd.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Only clear the tracked reference if it is still this activity; a background
        // activity stopping after the foreground one started must not wipe the live Activity.
        if (SuperAd.currentActivity == activity) {
            SuperAd.currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (SuperAd.currentActivity == activity) {
            SuperAd.currentActivity = null
        }
        val mainActivityClass = SuperAd.activityClass
        if (mainActivityClass != null && mainActivityClass.isInstance(activity)) {
            SuperAd.active = false
        }
    }
}
