/*
 * Builds a Bundle describing one price snapshot and how a current value compares with it, when
 * invoked as a function. It begins with AdAnalytics common parameters for the location, then adds
 * unit, format, platform and a fixed entry. Optional tag and source follow. The snapshot price,
 * the current value, a change label and a numeric delta and percentage are added only when their
 * validity checks pass.
 */
package ads.events

import dramerex.m1_2
import dramerex.vc0
import android.os.Bundle
import kotlin.math.abs
import app.util.text.StringDecoder

class ValueChangeBundler(
    val summary: AdPriceLocation,
    val details: AdPriceSnapshot,
    val tag: String?,
    val currentValue: Double?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val location = summary
        val details = details
        val price = details.price
        // Common parameters are written before everything else, so later puts with the same key
        // replace them.
        AdAnalytics.addCommonParams(bundle, location)
        var method: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, details.unit)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, details.format.value)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, details.platform.id)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tag?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        details.source?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        // The stored price is written only when hasValidPrice() is true, and a null price there
        // throws IllegalArgumentException.
        if (details.hasValidPrice()) {
            method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bundle.putDouble(method, price
                ?: throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        val cp = currentValue
        // The current value must be finite and non-negative, so NaN, infinity or -1.0 leave its
        // key out.
        if (cp != null && cp.isFinite() && cp >= 0.0) {
            bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cp)
        }
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Direction and percentage of the change against the stored price.
        val changeLabel = if (cp != null && cp.isFinite() && cp >= 0.0) {
            when {
                // The label has a separate case for each of: no stored price, equal prices, zero
                // stored price, a real change, an invalid stored price and an invalid current
                // value.
                price == null -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                price.isFinite() && price >= 0.0 -> when {
                    price == cp -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A zero stored price with a different current value skips the division.
                    price == 0.0 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else -> {
                        // For example, price 2.0 and current 3.0 give 50.0 with the up label, and
                        // current 1.0 gives -50.0, written as 50 with the down label.
                        val percent = (cp - price) / price * 100.0
                        m1_2.a(
                            if (cp > price) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            "_",
                            vc0.b(abs(percent))
                        )
                    }
                }
                else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        bundle.putString(method, changeLabel)
        // The numeric delta needs both a valid stored price and a valid current value. For
        // example, price 2.0 and current 3.0 give a delta of 1.0 and a percentage of 50.0.
        if (details.hasValidPrice() && cp != null && cp.isFinite() && cp >= 0.0) {
            val pr = price ?: throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val changed = cp - pr
            bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), changed)
            // A zero stored price still writes the delta but skips the percentage.
            if (pr > 0.0) {
                val percent = changed / pr * 100.0
                // A very small positive price can push the percentage to infinity, so non-finite
                // results are dropped.
                if (percent.isFinite()) {
                    bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), percent)
                }
            }
        }
    }
}
