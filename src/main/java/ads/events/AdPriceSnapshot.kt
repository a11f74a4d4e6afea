/*
 * Records an ad's id, unit, platform, format, reported CPM and load time. The factory builds it
 * from a cached ad, and the validity check decides whether that CPM can be used for ranking.
 */
package ads.events

import ad.engine.CachedAd
import admodel.AdEventType
import admodel.AdFormat

data class AdPriceSnapshot(
    val id: String,
    val unit: String,
    val platform: AdEventType,
    val format: AdFormat,
    val price: Double?,
    val source: String?,
    val loadedAtMs: Long,
) {
    /**
     * Null, NaN, infinite or negative prices all count as invalid.
     */
    fun hasValidPrice(): Boolean {
        val value = price ?: return false
        return value.isFinite() && value >= 0.0
    }
    object Factory {
        fun from(cachedAd: CachedAd): AdPriceSnapshot {
            val ad = cachedAd.ad
            // Uses the cache instance id when the ad has no uuid, and leaves price and source null
            // without price info.
            return AdPriceSnapshot(
                id = ad.uuid ?: cachedAd.instanceId,
                unit = ad.adUnitId,
                platform = ad.platform,
                format = cachedAd.config.format,
                price = ad.priceInfo?.cpmUsd,
                source = ad.priceInfo?.source?.name,
                loadedAtMs = cachedAd.loadedAtMs,
            )
        }
    }
}
