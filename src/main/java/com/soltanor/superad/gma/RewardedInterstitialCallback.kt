/*
 * Relays rewarded interstitial full-screen events to an AdListener. An impression is reported to
 * the plugin's host listener before the listener hears of it. A paid event is handed to the
 * LoadedAd's reportRevenue with its unit id, its ad object and this listener.
 */
package com.soltanor.superad.gma

import ads.platform.AdListener
import admodel.AdEventType
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback

internal class RewardedInterstitialCallback(
    private val callback: AdListener,
    private val plugin: GmaPlugin,
    private val adData: GmaPlugin.LoadedAd,
) : RewardedInterstitialAdEventCallback {
    override fun onAdShowedFullScreenContent() {
        callback.onShown()
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        callback.onFailed(fullScreenContentError.message)
    }

    override fun onAdDismissedFullScreenContent() {
        callback.onClosed()
    }

    override fun onAdImpression() {
        plugin.hostListener.reportEvent(AdEventType.IMPRESSION, adData.adUnitId)
        callback.onImpression()
    }

    override fun onAdPaid(adValue: AdValue) {
        // Here revenue handling is delegated to LoadedAd, whereas PictureInPictureCallback
        // computes and tracks it inline.
        adData.reportRevenue(adData.adUnitId, adData.ad, adValue, callback)
    }

    override fun onAdClicked() {
        callback.onClicked()
    }
}
