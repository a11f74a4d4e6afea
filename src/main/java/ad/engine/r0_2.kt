/*
 * Cleans up engine state when an activity is destroyed. Under the refresh coordinator's lock, and
 * only for activities that ActivityGuard tracks, it drops the activity from the coordinator and
 * clears the stored reference if it points to that activity. It then notifies the coordinator.
 * Afterwards it releases the native leases and embedded containers tied to that activity and logs
 * how many were released.
 */
package ad.engine

import android.app.Activity
import zn.AdLog

/**
 * Activity destruction cleanup listener.
 * Clears embedded containers and native ad leases for destroyed activities.
 */
internal class ActivityDestroyedHandler(
    private val engine: AdEngine
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        engine.activityTracker.onActivityDestroyed(activity)
        val refreshCoordinator = engine.refreshCoordinator

        synchronized(refreshCoordinator) {
            if (ActivityGuard.shouldTrack(activity)) {
                refreshCoordinator.isFullscreen()
                refreshCoordinator.activities.remove(activity)
                val activityReference = refreshCoordinator.activityReference
                val changingConfigurations = activity.isChangingConfigurations
                // The comparison is by identity, so only this exact activity clears the reference,
                // and the destroy's configuration-change flag is kept alongside.
                if (activityReference.activityRef?.get() === activity) {
                    activityReference.activityRef = null
                    activityReference.changingConfigurations = changingConfigurations
                }
                refreshCoordinator.onStateChanged(refreshCoordinator.target())
            }
        }

        // The matching keys are copied into a list before any lease is released, and its size is
        // reused for the log.
        val releasableNativeLeases = engine.releasableLeases
            .filter { (_, leaseState) ->
                leaseState.activity === activity
            }
            .keys
            .toList()
        releasableNativeLeases.forEach { uniqueKey ->
            engine.releaseNativeLease(uniqueKey)
        }


        // A container can appear in both the attached and pending maps, so distinct releases it
        // only once.
        val cleanedContainers = (engine.embeddedRegistry.attachedContainers.keys + engine.embeddedRegistry.pendingContainers.keys)
            .filter { viewGroup ->
                AdEngine.isHostedBy(viewGroup, activity)
            }
            .distinct()
        cleanedContainers.forEach { container ->
            engine.releaseContainer(container)
        }
        if (cleanedContainers.isNotEmpty()) {
            val msg = "embedded release activity=${activity.javaClass.simpleName}, containers=${cleanedContainers.size}, reason=activity_destroyed"
            AdLog.d(msg)
        }
        if (releasableNativeLeases.isNotEmpty()) {
            AdLog.d("native leases released activity=${activity.javaClass.simpleName}, count=${releasableNativeLeases.size}, reason=activity_destroyed")
        }
    }
}
