/*
 * Registers a fullscreen activity with the engine's activity guard, holding the guard's lock so
 * the pruning, reset, add and bind steps run as one unit.
 */
package ad.engine

import android.app.Activity

// Bound reference that registers a fullscreen activity with the engine's guard.
class ActivityResumeHandler(val engine: AdEngine) : Function1<Activity, Unit> {
    override fun invoke(it: Activity) {
        synchronized(engine.activityGuard) {
            if (ActivityGuard.isFullscreen(it).not()) return

            engine.activityGuard.removeDestroyedActivities()
            engine.activityGuard.reset()
            // Duplicates are skipped, so binding and the true notification happen once per
            // activity.
            if (engine.activityGuard.activities.contains(it).not()) {
                engine.activityGuard.activities.add(it)
                engine.activityGuard.target.bind(it, it.javaClass.name)
                engine.activityGuard.listener(true)
            }
        }
    }
}
