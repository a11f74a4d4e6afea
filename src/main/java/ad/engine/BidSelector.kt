package ad.engine

import ads.events.AdPriceSnapshot
import app.util.text.StringDecoder
import kotlin.math.absoluteValue
import admodel.AdEventType

/**
 * Picks the cached ad served by a fill response. Candidates are ranked by price when every one has a
 * valid price and not all are on [AdEventType.UNPRICED]; otherwise by display weight. Among the best,
 * the earliest loaded wins, with a random pick between equal load times.
 */
internal object BidSelector {
    /** A positive finite price is the only bid signal; zero or unknown price does not compete. */
    fun validPriceOf(cached: CachedAd): Double? {
        val value = cached.ad.priceInfo?.cpmUsd
        return value?.takeIf { it > 0.0 && it.absoluteValue <= Double.MAX_VALUE }
    }

    /** Selects the biddable instance for one fill response. */
    fun selectBest(candidates: Collection<CachedAd>): CandidateSelection? {
        if (candidates.isEmpty()) return null
        val mode =
            if (candidates.isNotEmpty() && candidates.all { it.ad.platform == AdEventType.UNPRICED }) {
                PriceMode.WEIGHT
            } else if (candidates.isNotEmpty() && candidates.all { validPriceOf(it) != null }) {
                PriceMode.PRICE
            } else {
                PriceMode.WEIGHT
            }
        val best = candidates.maxOfOrNull { scoreOf(it, mode) } ?: return null
        val top = candidates.filter { scoreOf(it, mode) == best }
        val earliest = top.minOf { it.loadedAtMs }
        return CandidateSelection(
            candidate = top.filter { it.loadedAtMs == earliest }.random(),
            mode = mode,
            prices = ArrayList(candidates.map(AdPriceSnapshot.Factory::from)),
            highestDisplayWeight = candidates.maxOf { it.displayWeight },
        )
    }

    private fun scoreOf(
        cached: CachedAd,
        mode: PriceMode,
    ): Double =
        when (mode) {
            PriceMode.PRICE -> requireNotNull(validPriceOf(cached)) { StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) }
            PriceMode.WEIGHT -> cached.displayWeight.toDouble()
        }
}
