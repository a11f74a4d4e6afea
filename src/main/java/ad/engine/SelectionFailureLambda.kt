/*
 * Fails the rewarded-ad callback with a fixed decoded message whenever invoked.
 */
package ad.engine

import sdk.AdCallback2 as RewardedAdCallback
import app.util.text.StringDecoder

internal class SelectionFailureLambda(
    private val callback: RewardedAdCallback
) {
    operator fun invoke() {
        callback.onFailed(errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
