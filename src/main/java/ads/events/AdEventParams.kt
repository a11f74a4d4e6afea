/*
 * Fills a Bundle with ad event parameters, including a Double value, and is passed as the params
 * lambda to AdAnalytics.logEvent. A null scene falls back to a decoded default, and format and
 * unit are added only when non-null.
 */
package ads.events

import android.os.Bundle
import app.util.text.StringDecoder
import admodel.AdFormat

class AdEventParams(
    private val scene: String?,
    private val format: String?,
    private val unit: String?,
    private val adInfo: AdFormat,
    private val source: String?,
    private val value: Double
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
        // Source is put even when null, so its key is always present.
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), source)
        // The value is a non-null Double, so this key is set on every invoke.
        bundle.putDouble(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), value)
    }
}
