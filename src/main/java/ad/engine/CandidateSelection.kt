/*
 * Pairs a chosen cached ad with its price mode, price snapshots and highest display weight.
 */
package ad.engine

data class CandidateSelection(
    val candidate: CachedAd,
    val mode: PriceMode,
    val prices: ArrayList<ads.events.AdPriceSnapshot>,
    val highestDisplayWeight: Int
)
