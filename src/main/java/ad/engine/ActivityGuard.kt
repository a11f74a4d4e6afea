/*
 * Tracks whether a fullscreen ad surface is showing or about to show, and reports that busy state
 * to the listener. tryBeginShow claims the surface only when no live tracked activity remains and
 * the 5-second guard since the last claim has passed. startShow then marks a key as the pending
 * target, closeShow asks that target's activity to close, and clearShow releases the key. The
 * public methods except removeDestroyedActivities are synchronized on the instance.
 */
package ad.engine

import ads.platform.FullscreenClassNames
import android.app.Activity
import android.os.SystemClock
import com.soltanor.superad.ui.FullscreenNativeActivity
import com.soltanor.superad.ui.FullscreenWebActivity
import java.util.Collections
import java.util.IdentityHashMap

internal class ActivityGuard(
    val listener: LambdaAdapter
) {
    val target: ShowTarget<Activity> = ShowTarget()
    private val pendingKeys: MutableSet<String> = LinkedHashSet()

    private var lastShownTime = 0L
    /**
     * Membership is by reference, not equals; destroyed entries are dropped lazily when the guard
     * checks.
     */
    val activities: MutableSet<Activity> = Collections.newSetFromMap(IdentityHashMap())

    private var shownRecently = false

    @Synchronized
    fun tryBeginShow(): Boolean {
        removeDestroyedActivities()
        if (activities.isNotEmpty()) return false

        // Example: claimed at 10000 ms, a call at 13000 gives 3000 < 5000 and is refused; at 15000
        // it passes.
        if (shownRecently && SystemClock.elapsedRealtime() - lastShownTime < SAME_SURFACE_GUARD_MS) return false

        shownRecently = true
        lastShownTime = SystemClock.elapsedRealtime()
        return true
    }

    @Synchronized
    fun startShow(key: String) {
        target.key = key
        target.activity = null
        target.placement = null
        target.pending = true
        pendingKeys.add(key)
        // Listener hears busy before any activity has attached.
        listener.invoke(true)
    }

    @Synchronized
    fun closeShow(key: String): Boolean {
        if (target.key != key) return false
        // Returns false when the key is stale or the target activity is gone or already destroyed.
        val activity = target.activity?.get()?.takeIf { !it.isDestroyed } ?: return false

        when (activity) {
            is FullscreenNativeActivity -> activity.closeAd(programmatic = false)
            is FullscreenWebActivity -> activity.closeAd(programmatic = false)
            else -> activity.finish()
        }
        return true
    }

    @Synchronized
    fun clearShow(key: String) {
        if (target.key == key) {
            target.key = null
            target.activity = null
            target.placement = null
            target.pending = false
        }
        // Removed even when no longer the target, so stale keys cannot keep the guard busy.
        pendingKeys.remove(key)
        // Can still report busy while the 5-second window or another pending key remains.
        listener.invoke(isBusy())
    }

    @Synchronized
    fun isBusy(): Boolean {
        removeDestroyedActivities()
        return activities.isNotEmpty() ||
                pendingKeys.isNotEmpty() ||
                (shownRecently && SystemClock.elapsedRealtime() - lastShownTime < SAME_SURFACE_GUARD_MS)
    }

    @Synchronized
    fun reset() {
        // Clears only the time window; pending keys and live activities still count toward busy.
        shownRecently = false
        lastShownTime = 0L
        listener.invoke(isBusy())
    }

    /**
     * Not synchronized itself; the callers in this class already hold the lock.
     */
    fun removeDestroyedActivities() {
        activities.removeAll { it.isDestroyed }
    }

    companion object {
        private const val SAME_SURFACE_GUARD_MS = 5000L

        fun isFullscreen(activity: Activity): Boolean {
            val className = activity.javaClass.name
            return activity is FullscreenNativeActivity ||
                    activity is FullscreenWebActivity ||
                    FullscreenClassNames.isRegistered(className)
        }
    }
}
