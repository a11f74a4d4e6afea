package com.soltanor.superad.gma

import app.util.text.StringDecoder

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue

import com.soltanor.superad.gma.GmaPlugin.LoadedAd

import admodel.AdEventType

/** GMA library ad callback for a banner [LoadedAd]. */
class BannerAdEvents(
  val plugin: GmaPlugin,
  val state: LoadedAd,
) : BannerAdEventCallback {
  /** Host click hook, if an embedded callback was bound. */
  override fun onAdClicked() {
    state.boundListener?.onClicked()
  }
  /** Two impression paths: host event reporter and embedded host listener. */
  override fun onAdImpression() {
    val host = plugin.hostListener
    host.report(AdEventType.IMPRESSION, state.adUnitId)
    state.boundListener?.onImpression()
  }
  /** Impression revenue emission for the embedded-banner path. */
  override fun onAdPaid(value: AdValue) {
    state.reportRevenue(state.adUnitId, state.ad, value, null)
  }
  /** Forwards recognized app events to the bound listener; other names are ignored. */
  override fun onAppEvent(
    name: String,
    data: String?,
  ) {
    val normalizedName = name.lowercase()
    val target = state.boundListener
    when (normalizedName) {
      StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> target?.onDismissed()
      StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> target?.onShown()
    }
  }
}
