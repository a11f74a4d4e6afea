package app.home

import app.util.text.StringDecoder
import review.AdResult

class AdResultHandler : (AdResult) -> Unit {
    override fun invoke(adResult: AdResult) {
        // Only a result with status 2 is kept for later use.
        if (adResult.status == 2) {
            RateAppHelper.pendingAd = adResult
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        }
    }
}
