/*
 * Copies one ad item's fields into a Bundle when invoked as a function. Format, unit name and
 * source name are always written, and the three nullable fields are written only when non-null.
 */
package ads.events

import android.os.Bundle
import admodel.AdFormat
import app.util.text.StringDecoder

class AdItemBundler(
    val format: AdFormat,
    val adUnitName: String,
    val adSourceName: String,
    val errorDetail: String?,
    val enabled: Boolean?,
    val latencyMillis: Long?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        var method: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, format.value)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, adUnitName)
        method = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bundle.putString(method, adSourceName)
        errorDetail?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        // The Boolean is stored as a Long, so true becomes 1 and false becomes 0, and the key is
        // left out when the flag is null.
        enabled?.let { bundle.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (it) 1L else 0L) }
        latencyMillis?.let { bundle.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
    }
}
