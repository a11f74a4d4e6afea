/*
 * Pauses or resumes embedded ad loading and refresh when page visibility changes. A call with the
 * current value does nothing; otherwise visible is stored, every overlay updates and tracking
 * follows the new state.
 */
package ad.engine

import ad.log.AdLog

/**
 * 业务页可见性变化后：统一 refresh 暂停/恢复。
 */
internal class VisibilityChangeHandler(
    private val receiver: AdEngine
) : (Boolean) -> Unit {
    override fun invoke(present: Boolean) {
        if (receiver.visible == present) return
        receiver.visible = present
        receiver.overlays.values.toList().forEach { overlay ->
            overlay.update()
        }
        receiver.embeddedManager.trackingEnabled = present
        if (!present) {
            receiver.embeddedManager.loadJobs.values.forEach { job -> job.cancel() }
            receiver.embeddedManager.loadJobs.clear()
            // remove(container, job) succeeds only if that same job is still mapped, so a job
            // replaced meanwhile is neither cancelled nor touches its state.
            val paused = receiver.embeddedManager.refreshJobs.entries.toList()
            paused.forEach { (container, job) ->
                if (receiver.embeddedManager.refreshJobs.remove(container, job)) {
                    job.cancel()

                    // Only states holding a lease are marked detached.
                    receiver.embeddedManager.embeddedStates[container]
                        ?.takeIf { it.leaseId != null }
                        ?.apply { leaseAttached = false }
                }
            }
            AdLog.logger.debug(
                "embedded requests paused reason=business_page_not_visible, requests=${receiver.embeddedManager.requests.size}, waiting=${paused.size}"
            )
            return
        }
        // Resuming requires foreground, a pending refresh and refresh enabled; then refresh
        // restarts, loads resume and timers start, in that order.
        if (receiver.isForeground() && receiver.hasPendingRefresh() && receiver.refreshState.enabled) {
            receiver.restartRefresh()
            receiver.resumeLoads()
            receiver.startRefreshTimers()
            AdLog.logger.debug(
                "embedded refresh resumed reason=business_page_visible, requests=${receiver.embeddedManager.requests.size}, action=restart_full_interval"
            )
        }
    }
}
