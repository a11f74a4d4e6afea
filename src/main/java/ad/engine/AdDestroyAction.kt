/*
 * Destroys a cached ad's platform ad, and logs, rather than throws, any failure raised while
 * destroying it.
 */
package ad.engine

import logging.AdLog

 class AdDestroyAction : (CachedAd) -> Unit {
    override fun invoke(cachedAd: CachedAd) {
        val destroyed = runCatching { cachedAd.ad.destroy() }
        if (destroyed.isFailure) {
            AdLog.error("destroy failed ad=${cachedAd.instanceId}, unit=${cachedAd.ad.adUnitId}")
        }
    }
}
