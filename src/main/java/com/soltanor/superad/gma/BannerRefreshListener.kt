package com.soltanor.superad.gma

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRefreshCallback

import com.soltanor.superad.gma.GmaPlugin.LoadedAd

import java.util.UUID

/** Updates the banner's loaded state after the ad refreshes. */
class BannerRefreshListener(
  val state: LoadedAd,
  val plugin: GmaPlugin,
  val ad: Any,
) : BannerAdRefreshCallback {
  /** Refresh updates the estimate and state UUID, clears priceInfo, then logs the new estimate. */
  override fun onAdRefreshed() {
    synchronized(state) {
      val refreshedAd = ad as BannerAd
      val responseInfo = PriceEstimator.estimate(refreshedAd.responseInfo)
      state.responseInfo = responseInfo
      val nextUuid = UUID.randomUUID().toString()
      state.uuid = nextUuid
      state.priceInfo = null
    }
    plugin.logPriceEstimate(state.format, state.adUnitId, state.responseInfo)
  }
}
