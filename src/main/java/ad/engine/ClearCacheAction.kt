/*
 * Clears the cached fullscreen ads. Each group whose unit id is in the fullscreen id list has its
 * retry cancelled, its cached ads destroyed and dropped, and its status set back to idle.
 * Fullscreen preloads that are not idle are released through their platform bridge, and their
 * pending callbacks are run. It ends by logging counts and resetting the activity guard.
 */
package ad.engine

import app.util.text.StringDecoder
import logging.AdLog
import ads.platform.PlatformBridge
import ads.platform.PlatformLoadRequest

// Bound reference to the engine's fullscreen cache clearing.
class ClearCacheAction(private val receiver: AdEngine) : Function0<Unit> {
    override fun invoke() {
        receiver.logClear(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val fullscreenIds = AdEngine.FULLSCREEN_UNIT_IDS.toSet()
        val reason = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fullscreenGroups = receiver.adGroups.values.filter { it.config.unitId in fullscreenIds }
        val formats = fullscreenGroups.map { AdEngine.formatKey(it.config) }.toSet()
        // Sums each group's cache size before the cache is cleared; two groups holding 2 and 3 ads
        // log destroyed=5.
        var destroyed = 0
        for (group in receiver.adGroups.values.filter { it.config.unitId in fullscreenIds }) {
            group.retryJob?.cancel()
            group.retryJob = null
            destroyed += group.cached.size
            for (ad in group.cached) {
                ad.ad.destroy()
            }
            group.cached.clear()
            group.loadingUnitKeys.clear()
            group.setLoadStatus(LoadStatus.IDLE)
        }
        val fullscreenPreloads = receiver.preloadGroups.values.filter { it.config.unitId in fullscreenIds }
        for (preload in fullscreenPreloads) {
            preload.retryJob?.cancel()
            preload.retryJob = null
            // Idle preloads hold nothing to release, so only the retry cancellation above applies
            // to them.
            if (preload.loadStatus != PreloadOutcome.IDLE) {
                // single() requires exactly one group in the preload config and throws otherwise.
                val target = preload.config.groups.single()
                val bridge = receiver.platforms.find(target.platform) as? PlatformBridge
                bridge?.release(PlatformLoadRequest(groupId = preload.config.unitId, unit = target, ctx = null))
                // The generation moves on before the reset, so it differs from the value any
                // earlier load saw.
                preload.generation += 1L
                preload.setLoadStatus(PreloadOutcome.IDLE)
                preload.failureReason = null
                preload.timestamp = 0L
                // remove hands back the stored callback, so each one runs at most once and leaves
                // the map.
                receiver.pendingCallbacks.remove(AdEngine.callbackKey(preload.config))?.invoke()
            }
        }
        AdLog.engine.debug("fullscreen cache cleared formats=${formats.size}, groups=${fullscreenIds.joinToString(transform = GroupIdFormatter())}, destroyed=$destroyed, reason=$reason")
        receiver.activityGuard.reset()
    }
}
