/*
 * Turns one bid record and two CPM readings into Bundle entries when invoked as a function. It
 * starts with the shared parameters for the record's location from AdAnalytics. It then adds the
 * mode, a price-comparison label, a change label, and each side's unit, platform, format and
 * price. It also adds both CPMs, optional precisions and a winner label. Entries are written in
 * sequence, so an exception partway through leaves the earlier ones in the bundle.
 */
package ads.events

import dramerex.m1_2
import dramerex.vc0
import android.os.Bundle
import kotlin.math.abs
import app.util.text.StringDecoder

class PriceComparisonBundler(
    val comparison: AdBidRecord,
    val currentMetric: AdPaidPrice,
    val previousMetric: AdPaidPrice
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val location = comparison.location
        val second = comparison.second
        val first = comparison.first
        // Common parameters go in first, so any later put with the same key overwrites them.
        AdAnalytics.addCommonParams(bundle, location)
        var method: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, comparison.mode)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The comparison uses >=, so equal CPMs take the first label.
        val priceComparison = when {
            currentMetric.cpm >= previousMetric.cpm -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        bundle.putString(method, priceComparison)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Direction and percentage of the change against the previous price.
        val strVal = when {
            // Equality is tested before the zero check, so 0.0 against 0.0 gets this label instead
            // of the zero-previous one.
            currentMetric.cpm == previousMetric.cpm -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A previous CPM of 0 with a different current CPM would otherwise divide by zero.
            previousMetric.cpm == 0.0 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> {
                // The value is an absolute percentage, so previous 2.0 with current 2.5 gives
                // 25.0, and current 1.5 also gives 25.0. The branch below supplies the direction.
                val change = abs((currentMetric.cpm - previousMetric.cpm) / previousMetric.cpm * 100.0)
                m1_2.a(
                    if (currentMetric.cpm > previousMetric.cpm) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "_",
                    vc0.b(change)
                )
            }
        }
        bundle.putString(method, strVal)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, first.unit)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, first.platform.id)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, first.format.value)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, second.unit)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, second.platform.id)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, second.format.value)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A null price on either side throws IllegalArgumentException after most entries have
        // already been written.
        bundle.putDouble(method, first.price
            ?: throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putDouble(method, second.price
            ?: throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putDouble(method, currentMetric.cpm)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putDouble(method, previousMetric.cpm)
        // Precisions are optional and their keys are omitted when null.
        currentMetric.precision?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        previousMetric.precision?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val bans = comparison.winnerId
        // The winner id is matched against first.id before second.id, so if both ids are equal the
        // first label wins. An id matching neither gets the fallback label.
        val trending = when (bans) {
            first.id -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            second.id -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        bundle.putString(method, trending)
    }
}
