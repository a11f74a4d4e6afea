package io

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/** Counts the app's started activities (a reminder waits while one shows) and keeps when the app was last left. */
object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    val instance: Application.ActivityLifecycleCallbacks get() = this

    val startedActivities = AtomicInteger()

    val foregroundCount: AtomicInteger get() = startedActivities

    override fun onActivityStarted(activity: Activity) {
        startedActivities.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities.decrementAndGet() <= 0 && RetentionRuntime.initialized) {
            RetentionRuntime.store.prefs().putLong(System.currentTimeMillis(), "last_active_at")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
