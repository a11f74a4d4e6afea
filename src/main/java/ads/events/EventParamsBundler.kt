/*
 * Fills a Bundle with event parameters when invoked as a function. Status is the only required
 * entry, and each nullable constructor value adds its key only when present. Numeric values are
 * normalised to the types the bundle expects.
 */
package ads.events

import android.os.Bundle
import admodel.AdFormat
import app.util.text.StringDecoder

class EventParamsBundler(
    val placementName: String?,
    val sourceName: String?,
    val category: String?,
    val adFormat: AdFormat?,
    val status: String,
    val errorMessage: String?,
    val durationMillis: Long?,
    val ratio: Double?,
    val count: Int?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Each of these optional entries is skipped entirely when null, rather than written as an
        // empty value.
        placementName?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        sourceName?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        category?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        adFormat?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.value) }
        // Status is non-null, so its key is always present in the bundle.
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        errorMessage?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        // Negative durations are clamped, so -5 is written as 0 and 120 stays 120.
        durationMillis?.let { bundle.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.coerceAtLeast(0)) }
        ratio?.let { bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        // The Int count is widened and stored with putLong, not putInt.
        count?.let { bundle.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.toLong()) }
    }
}
