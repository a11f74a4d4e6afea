package ads.events

import android.os.Bundle
import app.util.text.StringDecoder

class AdValueParams(
    private val adInfo: AdAnalytics.AdInfo,
    private val value: Double?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // AdInfo holds no values, so scene, format and unit are always sent as null
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
        bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
        bundle.putDouble(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), value!!)
    }
}
