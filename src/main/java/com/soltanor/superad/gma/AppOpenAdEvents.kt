package com.soltanor.superad.gma

import ads.platform.AdListener

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

import com.soltanor.superad.gma.GmaPlugin.LoadedAd

import admodel.AdEventType

/** GMA library ad callback for an app-open [LoadedAd]. */
class AppOpenAdEvents(
  val callback: AdListener,
  val plugin: GmaPlugin,
  val state: LoadedAd,
) : AppOpenAdEventCallback {
  /** Host click hook. */
  override fun onAdClicked() {
    callback.onClicked()
  }
  /** Host dismissal hook. */
  override fun onAdDismissedFullScreenContent() {
    callback.onDismissed()
  }
  /** Host failure hook. */
  override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
    callback.onFailed(error.message)
  }
  /** Two impression paths: host event reporter and ad listener callback. */
  override fun onAdImpression() {
    val host = plugin.hostListener
    host.report(AdEventType.IMPRESSION, state.adUnitId)
    callback.onImpression()
  }
  /** Reports the paid-event revenue for this ad. */
  override fun onAdPaid(value: AdValue) {
    state.reportRevenue(state.adUnitId, state.ad, value, callback)
  }
  /** Host show hook. */
  override fun onAdShowedFullScreenContent() {
    callback.onShown()
  }
}
