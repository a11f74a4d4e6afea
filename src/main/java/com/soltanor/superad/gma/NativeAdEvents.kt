package com.soltanor.superad.gma

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

import com.soltanor.superad.gma.GmaPlugin.LoadedAd

import admodel.AdEventType

import logging.AdLog

/** GMA library ad callback for a native [LoadedAd]. */
class NativeAdEvents(
  val state: LoadedAd,
  val nativeAd: NativeAd,
  val plugin: GmaPlugin,
) : NativeAdEventCallback {
  /** Host click hook, if an embedded callback was bound. */
  override fun onAdClicked() {
    state.boundListener?.onClicked()
  }
  /** Two impression paths: host event reporter and embedded host listener. */
  override fun onAdImpression() {
    val format = state.format
    val unitId = state.adUnitId
    AdLog.d(
      "native impression platform event format=${format.label}, unit=$unitId, native=${GmaPlugin.identityHex(nativeAd)}, embeddedCallback=${state.boundListener != null}",
    )
    val host = plugin.hostListener
    host.report(AdEventType.IMPRESSION, unitId)
    state.boundListener?.onImpression()
  }
  /** Impression revenue emission for the embedded native path. */
  override fun onAdPaid(value: AdValue) {
    state.reportRevenue(state.adUnitId, state.ad, value, null)
  }
}
