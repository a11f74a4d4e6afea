/*
 * Matches each auction's predicted top two ads with the prices later paid for them, and logs
 * analytics events. onPredictionRequest stores the winner's bid and, when the ranking is usable, a
 * record of the top two. onAdLoaded consumes that bid, logs one fill event per id, stores the paid
 * CPM and logs a comparison once both ranked ads are paid. All four maps are trimmed by age and
 * size around each call.
 */
package ads.events

import ad.engine.CachedAd
import ad.engine.CandidateSelection
import ad.engine.PriceMode
import android.os.SystemClock
import app.util.text.StringDecoder

class PricePredictor {

    private data class Prediction(
        val predictedPrice: AdPriceSnapshot,
        val location: AdPriceLocation
    )

    /**
     * Holds winner bids by snapshot id and removes each one when that ad loads.
     */
    private val bids = LinkedHashMap<String, Timed<Prediction>>()
    /**
     * Holds paid CPMs by snapshot id, and also stops a load from being processed twice.
     */
    private val paidPrices = LinkedHashMap<String, Timed<AdPaidPrice>>()
    /**
     * Holds the ids that already logged a fill event, so each id logs once.
     */
    private val fills = LinkedHashMap<String, Timed<Unit>>()
    /**
     * Keyed by the record itself, so equal records share one entry.
     */
    private val predictions = LinkedHashMap<AdBidRecord, Timed<AdBidRecord>>()

    /**
     * Takes the timestamp from the elapsed-realtime clock when the wrapper is created.
     */
    private data class Timed<T>(val value: T, val timeMs: Long = SystemClock.elapsedRealtime())

    private companion object {
        /**
         * Four hours, since 4 × 60 × 60 × 1000 = 14,400,000 ms.
         */
        val TTL_MS: Long = 4.toLong() *
            60 *
            60 *
            1000
        const val MAX_SIZE = 256

        // Drops entries older than TTL_MS, then the oldest ones beyond MAX_SIZE.
        fun evictStale(map: LinkedHashMap<*, out Timed<*>>) {
            val expired = SystemClock.elapsedRealtime() - TTL_MS
            val staleIterator = map.values.iterator()
            while (staleIterator.hasNext()) {
                if (staleIterator.next().timeMs < expired) {
                    staleIterator.remove()
                }
            }
            // Insertion order makes each pass drop the oldest remaining entry, so 260 entries lose
            // four.
            while (map.size > MAX_SIZE) {
                val it = map.values.iterator()
                it.next()
                it.remove()
            }
        }
    }

    fun onAdLoaded(cachedAd: CachedAd, scene: String?, page: String?, slot: String?) {
        val requestId = cachedAd.ad.formatValue ?: return
        val precision = requestId.precision
        val value = requestId.value
        val priceKind = requestId.currency
        // Only loads whose currency matches the decoded label, ignoring case, go on.
        if (!priceKind.equals(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) return
        trimAll()
        val snapshot = AdPriceSnapshot.Factory.from(cachedAd)
        val snapshotId = snapshot.id
        // An id that already holds a paid price is ignored, so repeat loads change nothing.
        if (paidPrices.containsKey(snapshotId)) return
        val bid = bids.remove(snapshotId)
        // Without a stored bid, the loaded ad's own snapshot and the given location are used
        // instead.
        val predictedPrice = bid?.value?.predictedPrice ?: snapshot
        val location = bid?.value?.location
            ?: AdPriceLocation(scene, page, slot)
        // Scales the value by 1000, so 0.0025 becomes 2.5, and turns non-finite or negative
        // results into null.
        val paidCpm = value.takeIf {
            priceKind.equals(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), ignoreCase = true)
        }?.times(1000.0)?.takeIf { it.isFinite() && it >= 0.0 }
        // The fill event is logged even when no paid CPM was derived.
        if (!fills.containsKey(snapshotId)) {
            fills[snapshotId] = Timed(Unit)
            AdAnalytics.logEvent(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                ValueChangeBundler(location, predictedPrice, precision, paidCpm)
            )
        }
        // Without a usable CPM nothing is stored, so a later load of the same id can still record
        // one.
        if (paidCpm == null || !paidCpm.isFinite() || paidCpm < 0.0) return
        paidPrices[snapshotId] = Timed(
            AdPaidPrice(
                cpm = paidCpm,
                precision = precision,
            )
        )
        // Logs and removes each record whose first and second ids both have paid prices; the
        // others wait for later loads or expiry.
        val predictionIterator = predictions.values.iterator()
        while (predictionIterator.hasNext()) {
            val prediction = predictionIterator.next().value
            val first = paidPrices[prediction.first.id]?.value ?: continue
            val second = paidPrices[prediction.second.id]?.value ?: continue
            predictionIterator.remove()
            AdAnalytics.logEvent(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                PriceComparisonBundler(prediction, first, second)
            )
        }
        trimAll()
    }

    private class PriceComparator : Comparator<AdPriceSnapshot> {
        override fun compare(o1: AdPriceSnapshot, o2: AdPriceSnapshot): Int =
            kotlin.comparisons.compareValues(o2.price, o1.price)
    }
    /**
     * Breaks price ties by earlier load time, so equal prices loaded at 50 and 100 put the one at
     * 50 first.
     */
    private class LoadTimeComparator(private val priceComparator: PriceComparator) : Comparator<AdPriceSnapshot> {
        override fun compare(o1: AdPriceSnapshot, o2: AdPriceSnapshot): Int =
            priceComparator.compare(o1, o2).takeIf { it != 0 } ?: kotlin.comparisons.compareValues(o1.loadedAtMs, o2.loadedAtMs)
    }
    private class IdComparator(private val loadTimeComparator: LoadTimeComparator) : Comparator<AdPriceSnapshot> {
        override fun compare(o1: AdPriceSnapshot, o2: AdPriceSnapshot): Int =
            loadTimeComparator.compare(o1, o2).takeIf { it != 0 } ?: kotlin.comparisons.compareValues(o1.id, o2.id)
    }

    fun trimAll() {
        evictStale(bids)
        evictStale(paidPrices)
        evictStale(fills)
        evictStale(predictions)
    }

    fun onPredictionRequest(
        selection: CandidateSelection,
        scene: String?,
        page: String?,
        slot: String?,
    ) {
        trimAll()
        val location = AdPriceLocation(scene, page, slot)
        // Uses the same id rule as snapshots built on load, so onAdLoaded can find this bid.
        val winnerId = selection.candidate.let { cachedAd ->
            AdPriceSnapshot.Factory.from(cachedAd).id
        }
        // Throws when the selected candidate's id is missing from the price list.
        val winner = selection.prices.firstOrNull { it.id == winnerId }
            ?: throw NoSuchElementException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        // The bid is stored before the checks below, so it is kept even when no record is made.
        bids[winner.id] = Timed(Prediction(winner, location))
        val seen = HashSet<String>()
        val mainPrices = selection.prices.filter { seen.add(it.id) }
        // A record needs two distinct ids, all with valid prices; otherwise only the bid remains.
        if (mainPrices.size < 2) { trimAll(); return }
        if (mainPrices.any { !it.hasValidPrice() }) { trimAll(); return }
        // Highest price first, then earliest load, then id.
        val ranked = mainPrices.sortedWith(
            IdComparator(
                LoadTimeComparator(
                    PriceComparator()
                )
            )
        )
        val predictionRecord = AdBidRecord(
            first = ranked[0],
            second = ranked[1],
            winnerId = winner.id,
            mode = if (selection.mode == PriceMode.Default) {
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            },
            location = location,
        )
        predictions.putIfAbsent(predictionRecord, Timed(predictionRecord))
        trimAll()
    }
}
