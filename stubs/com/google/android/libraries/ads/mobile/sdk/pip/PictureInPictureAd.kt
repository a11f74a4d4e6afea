// Stand-in for Google's next-gen mobile ads SDK (not served here): the picture-in-picture ad; showing it reports it shown
// at once, hiding it reports it hidden.
package com.google.android.libraries.ads.mobile.sdk.pip

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

enum class PictureInPictureAdPresentationScope { APPLICATION, SCREEN }

class PictureInPictureAdOptions(val scope: PictureInPictureAdPresentationScope) {
    class Builder {
        private var scope = PictureInPictureAdPresentationScope.APPLICATION
        fun setPresentationScope(scope: PictureInPictureAdPresentationScope) = apply { this.scope = scope }
        fun build() = PictureInPictureAdOptions(scope)
    }
}

class PictureInPictureAdRequest(adUnitId: String) : AdRequest(adUnitId) {
    class Builder(private val adUnitId: String) {
        fun build() = PictureInPictureAdRequest(adUnitId)
    }
}

interface PictureInPictureAdEventCallback {
    fun onAdShown() {}
    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}
    fun onAdHidden() {}
    fun onAdImpression() {}
    fun onAdPaid(adValue: AdValue) {}
    fun onAdClicked() {}
}

class PictureInPictureAd private constructor(val responseInfo: ResponseInfo?) {
    var adEventCallback: PictureInPictureAdEventCallback? = null
    private var shown = false

    fun show(activity: Activity, options: PictureInPictureAdOptions) {
        val events = adEventCallback ?: return
        if (StandInNetwork.failShows) return events.onAdFailedToShowFullScreenContent(FullScreenContentError(1, "Show failed."))
        shown = true
        events.onAdShown()
        events.onAdImpression()
    }

    fun hide() {
        if (shown) { shown = false; adEventCallback?.onAdHidden() }
    }

    companion object {
        @JvmStatic
        fun load(request: PictureInPictureAdRequest, callback: AdLoadCallback<PictureInPictureAd>) =
            StandInNetwork.load("pip", { PictureInPictureAd(StandInNetwork.responseInfo()) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}
