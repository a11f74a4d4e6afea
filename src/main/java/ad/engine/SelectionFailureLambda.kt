package ad.engine

import api.RewardedAdCallback
import app.util.text.StringDecoder

internal class SelectionFailureLambda(
    private val callback: RewardedAdCallback
) {
    operator fun invoke() {
        callback.onFailed(errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
