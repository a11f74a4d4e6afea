/*
 * Handles an exception from showing a rewarded ad. It records a load event whose reason holds the
 * error message, destroys the ad, then fails the callback with the described error.
 */
package ad.engine

import api.AdFormat
import api.RewardedAdCallback

internal class ShowFailureLambda(
    private val controller: RewardedAdController,
    private val ad: CachedAd,
    private val adType: AdFormat,
    private val error: Throwable,
    private val callback: RewardedAdCallback
) {
    operator fun invoke() {

        controller.state.reportLoadEvent(
            ad = ad,
            adType = adType,
            reason = "show_rewarded_error:${error.message}"
        )
        ad.ad.destroy()
        callback.onFailed(
            errorMessage = "show_exception:${
                controller.state.describe(
                    error
                )
            }"
        )
    }
}
