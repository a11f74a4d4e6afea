/*
 * Suspending action that reports a show failure to the given rewarded callback with a fixed
 * decoded reason.
 */
package ad.engine

import sdk.AdCallback2 as RewardedAdCallback
import app.util.text.StringDecoder

class RewardedShowErrorSuspend(
    val callback: RewardedAdCallback
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.callback.onFailed(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        )
    }
}
