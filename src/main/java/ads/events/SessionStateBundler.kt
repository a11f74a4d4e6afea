/*
 * Writes session state into a Bundle when invoked as a function. It combines constructor values
 * with entries read from the MMKV store through AdAnalytics key names. The chosen value and the
 * raw timestamp come first. Scene, format, unit and network follow, each only if non-blank. Last
 * come a non-negative maximum and an elapsed time.
 */
package ads.events

import android.os.Bundle
import com.tencent.mmkv.MMKV
import app.util.text.StringDecoder

class SessionStateBundler(
    val value: String,
    val timestamp: Long,
    val store: MMKV,
    val fallbackValue: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        var method: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A non-blank value is used as is. A blank value with timestamp 0 gets a fixed decoded
        // label, and any other blank value falls back to fallbackValue.
        val firstInterval: String = if (value.isBlank()) {
            if (timestamp == 0L) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                fallbackValue
            }
        } else {
            value
        }
        val csValue: String = firstInterval
        bundle.putString(method, csValue)

        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsed = timestamp
        // The timestamp is written unchanged, including 0.
        bundle.putLong(method, elapsed)

        val store = store
        // readNonBlank returning null means the key is omitted from the bundle.
        val scene = AdAnalytics.readNonBlank(store, AdAnalytics.sceneKey)
        if (scene != null) bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), scene)

        val format = AdAnalytics.readNonBlank(store, AdAnalytics.formatKey)
        if (format != null) bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), format)

        val unit = AdAnalytics.readNonBlank(store, AdAnalytics.unitKey)
        if (unit != null) bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), unit)

        val network = AdAnalytics.readNonBlank(store, AdAnalytics.networkKey)
        if (network != null) bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), network)

        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A stored negative number is written as 0.
        val maxRevenue = store.f(0L, AdAnalytics.maxValueKey).coerceAtLeast(0L)
        bundle.putLong(method, maxRevenue)

        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Time since the stored timestamp, never negative.
        val session = (System.currentTimeMillis() - store.f(
            System.currentTimeMillis(), AdAnalytics.tagKey
        )).coerceAtLeast(0L)
        // The two clock reads can differ slightly, and the clamp keeps the result at 0 or above.
        bundle.putLong(method, session)
    }
}
