package ads.events

import admodel.AdFormat
import android.os.Bundle
import app.util.text.StringDecoder

/** The parameters of an ad status event: format, scene, unit, and the error, success and duration when known. */
class AdStatusBundler(
    val format: AdFormat?,
    val scene: String?,
    val unit: String?,
    val error: String?,
    val success: Boolean?,
    val durationMs: Long?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        format?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.value) }
        scene?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        unit?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        error?.let { bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        success?.let { bundle.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (it) 1L else 0L) }
        durationMs?.let { bundle.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.coerceAtLeast(0)) }
    }
}
