/*
 * Forwards picture-in-picture ad events to a CallbackForwarder and to the plugin's host listener,
 * updating the shared LoadedAd along the way. Show, show failure, hide and click pass straight
 * through. An impression refreshes the LoadedAd's price estimate and uuid before it is reported. A
 * paid event records the revenue on the LoadedAd, passes it to the forwarder and then tracks it
 * with the ad's source name.
 */
package com.soltanor.superad.gma

import ad.engine.CallbackForwarder
import adplatform.AdRevenue
import admodel.AdEventType
import admodel.AdFormat
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAd
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdEventCallback
import java.util.UUID

internal class PictureInPictureCallback(
    private val callback: CallbackForwarder,
    private val adState: GmaPlugin.LoadedAd,
    private val plugin: GmaPlugin,
    private val ad: PictureInPictureAd,
) : PictureInPictureAdEventCallback {
    override fun onAdShown() {
        callback.onShown()
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        callback.onFailed(fullScreenContentError.message)
    }

    override fun onAdHidden() {
        callback.onClosed()
    }

    override fun onAdImpression() {
        // The three fields are written together under the LoadedAd's lock, and priceInfo is
        // cleared so it does not sit beside the new estimate and uuid.
        synchronized(adState) {
            adState.responseInfo = PriceEstimator.estimate(ad.responseInfo)
            adState.uuid = UUID.randomUUID().toString()
            adState.priceInfo = null
        }
        plugin.hostListener.reportEvent(AdEventType.GMA, adState.adUnitId)
        callback.onImpression()
    }

    override fun onAdPaid(adValue: AdValue) {
        // Converts micros to currency units, e.g. 1_250_000 micros gives 1.25.
        val revenue = adValue.valueMicros / 1e6
        adState.formatValue = AdRevenue(adValue.currencyCode, revenue, adValue.precisionType.name)
        callback.onPaid(revenue, adValue.currencyCode)
        // An empty string is used when the response has no loaded ad source name.
        val adSource = ad.responseInfo?.loadedAdSourceResponseInfo?.name ?: ""
        plugin.hostListener.trackRevenue(
            AdEventType.GMA,
            AdFormat.PICTURE_IN_PICTURE,
            adState.adUnitId,
            adSource,
            revenue
        )
    }

    override fun onAdClicked() {
        callback.onClicked()
    }
}
