/*
 * Fills a Bundle with ad event parameters and is passed as the params lambda to
 * AdAnalytics.logEvent, which runs it after the common keys. A null scene falls back to a decoded
 * default, and format, unit and error are added only when non-null.
 */
package ads.events

import android.os.Bundle
import app.util.text.StringDecoder
import admodel.AdFormat

class AdEventExtras(
    private val scene: String?,
    private val format: String?,
    private val unit: String?,
    private val network: String?,
    private val error: String?,
    private val adInfo: AdFormat
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), scene ?: StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        if (format != null) {
            bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), format)
        }
        if (unit != null) {
            bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), unit)
        }
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), adInfo.name)
        // Network is put even when null, so the key is always present, and its value may be null.
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), network)
        if (error != null) {
            bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), error)
        }
    }
}
