/*
 * Handles a failed show of a cached ad. It clears the guard's show record, logs, reports the
 * failure through two event calls, destroys the ad, refreshes the cache, resets the guard and asks
 * the engine to show the next candidate for the same scene and formats.
 */
package ad.engine

import app.config2.SceneConfig
import app.util.text.StringDecoder
import kotlin.jvm.internal.Ref
import logging.AdLog

class ShowFailedAction(
    private val done: Ref.BooleanRef,
    private val engine: AdEngine,
    private val cached: CachedAd,
    private val scene: String,
    private val error: String,
    private val unitName: String,
    private val instanceId: String,
    private val route: SceneConfig,
    private val onFallback: AdEngine.SingleShotCallback,
    private val businessWait: Long?,
) : () -> Unit {
    override fun invoke() {
        val engine = engine
        val activityGuard = engine.activityGuard
        // The shared done flag turns every failure callback after the first into a no-op, so one
        // show never triggers two retries.
        if (done.element) return
        done.element = true

        // The cached ad's own instanceId keys the guard and the extended event, while the
        // constructor's instanceId is what both reports send as the instance.
        val token = cached.instanceId
        val ad = cached.ad
        val config = cached.config

        activityGuard.clearShow(token)
        AdLog.show.warn("show failed scene=${scene}, ${AdEngine.describeAd(cached)}, error=${error}, action=try_next_cached_candidate")
        engine.events.reportFailure(
            sceneId = scene,
            referenceUnit = unitName,
            instanceId = instanceId,
            format = config.format,
            placement = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            errorMessage = error,
            groupId = cached.displayWeight
        )
        engine.events.dispatchExtendedEvent(
            instanceId = token,
            sceneId = scene,
            referenceUnit = unitName,
            instanceIdKey = instanceId,
            format = config.format,
            sdkId = ad.adId(),
            errorMessage = error
        )
        // The failed ad is destroyed and the cache refreshed before showNext, so the next
        // selection runs on the updated cache.
        ad.destroy()
        engine.refreshCache()
        activityGuard.reset()
        // The retry reuses the original onFallback and businessWait, so the caller's callback and
        // wait carry over to the next candidate.
        engine.showNext(
            scene,
            unitName,
            instanceId,
            route.formats,
            onFallback,
            businessWait,
            formatAlreadyDispatched = true
        )
    }
}
