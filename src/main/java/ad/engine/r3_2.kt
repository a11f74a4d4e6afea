package ad.engine

import app.callbacks.KindSupplier
import un.AdFormat
import un.AdLoadCallback
import un.WebSession

/**
 * Loads a rewarded ad with a 90 second timeout and reports the outcome to the callback.
 */
internal class LoadContinuation(
    private val controller: RewardedAdController,
    private val request: AdFormat,
    private val callback: AdLoadCallback
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = controller.loadWithTimeout(request, WebSession.LOAD, 90_000L, KindSupplier(1))
        if (result == null) {
            callback.onLoaded()
        } else {
            callback.onFailed(result)
        }
    }
}
