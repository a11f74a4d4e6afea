/*
 * Suspending action that chooses a failure reason from the engine's state and reports it to the
 * rewarded callback.
 */
package ad.engine

import api.RewardedAdCallback
import app.util.text.StringDecoder

class RewardedShowFailedSuspend(
    val callback: RewardedAdCallback,
    val controller: RewardedAdController
) : suspend () -> Unit {
    override suspend fun invoke() {
        val engine = controller.state.engine
        // The checks run in order, and the first failing one picks the reason: init job
        // completion, readiness, the enabled setting, then canShow. If all of them pass, a default
        // reason is used.
        val reason = when {
            !engine.initJob.isCompleted -> StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            !engine.isReady() -> StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            !engine.settings.enabled -> StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            !engine.canShow() -> StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        }
        this.callback.onFailed(reason)
    }
}
