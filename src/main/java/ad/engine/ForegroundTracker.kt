/*
 * Tracks whether the process is in the foreground and which tracked activities are open, passing
 * lifecycle events to the callbacks given at construction. Activities whose class name or simple
 * name is in the config's ignored names, or that ActivityChecks excludes, still reach onCreated
 * and onDestroyed but change no state. onAllClosed fires once when the process is in the
 * background and no tracked activity is left. Creating, starting or resuming a tracked activity,
 * or the process coming to the foreground, re-arms that signal.
 */
package ad.engine

import ads.platform.ActivityChecks
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.nornezo.lorvetix.AndroidApplication
import sdk.AdSdkConfig

/** Process-foreground + activity lifecycle tracking, and the "all activities closed" idle signal. */
internal class ForegroundTracker(
    application: AndroidApplication,
    config: AdSdkConfig,
    private val screenTracker: NativeAdRequester,
    private val onForeground: () -> Unit,
    private val onBackground: () -> Unit,
    private val onForegroundChanged: (Boolean) -> Unit,
    private val onAllClosed: () -> Unit,
    private val onCreated: (Activity) -> Unit,
    private val onDestroyed: (Activity) -> Unit,
    private val onResumed: (Activity) -> Unit,
) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    /**
     * Only the process lifecycle (onStart and onStop) sets this; activity pauses and resumes go to
     * onForegroundChanged instead.
     */
    @Volatile
    var isForeground: Boolean = false
        private set
    /**
     * Stays true once any tracked activity was seen, so the idle signal can't fire before one has
     * opened.
     */
    private var hasActivity = false
    private val ignoredNames = config.ignoredNames
    private val openActivities = LinkedHashSet<Activity>()
    /**
     * Holds onAllClosed to one call per idle period.
     */
    private var idleFired = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun isTrackedActivity(activity: Activity): Boolean = activity.javaClass.name !in ignoredNames && activity.javaClass.simpleName !in ignoredNames && !ActivityChecks.isExcluded(activity)

    /**
     * Called on activity destruction and on process stop, since either may come last. For example,
     * if the app goes to the background first and its last activity is destroyed later, the signal
     * fires at the destroy.
     */
    fun notifyIfAllClosed() {
        if (hasActivity && !isForeground && openActivities.isEmpty() && !idleFired) {
            idleFired = true
            onAllClosed()
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        onCreated(activity)
        if (!isTrackedActivity(activity)) return
        hasActivity = true
        openActivities.add(activity)
        idleFired = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyed(activity)
        if (isTrackedActivity(activity)) {
            openActivities.remove(activity)
            notifyIfAllClosed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isTrackedActivity(activity)) onForegroundChanged(false)
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isTrackedActivity(activity)) return
        hasActivity = true
        openActivities.add(activity)
        idleFired = false
        // The screen tracker hears the new activity before the foreground change and onResumed are
        // reported.
        screenTracker.onActivityChanged(activity)
        onForegroundChanged(true)
        onResumed(activity)
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityStarted(activity: Activity) {
        if (isTrackedActivity(activity)) {
            hasActivity = true
            openActivities.add(activity)
            idleFired = false
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        idleFired = false
        onForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        onBackground()
        // Runs after onBackground, so the idle signal comes last.
        notifyIfAllClosed()
    }
}
