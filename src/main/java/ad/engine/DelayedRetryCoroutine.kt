/*
 * Coroutine body for a delayed retry: after delayMillis it returns a still-loading preload group
 * to IDLE and, if the engine permits, starts loads again.
 */
package ad.engine

import kotlinx.coroutines.delay

class DelayedRetryCoroutine(
    val delayMillis: Long,
    val engine: AdEngine,
    val request: PreloadAdGroup,
) {

    suspend operator fun invoke() {
        delay(delayMillis)
        val current = engine.preloadGroups[AdEngine.keyOf(request.config)]
        // Stops if the group was replaced in preloadGroups or left LOADING meanwhile, so a stale
        // retry never resets a newer request.
        if (current !== request || request.loadStatus != PreloadOutcome.LOADING) {
            return
        }
        request.retryJob = null
        request.setLoadStatus(PreloadOutcome.IDLE)
        request.failureReason = null
        if (engine.options.enabled && engine.canLoad() && engine.isReady() && engine.limiter.allow()) {
            engine.startLoads()
        }
    }
}
