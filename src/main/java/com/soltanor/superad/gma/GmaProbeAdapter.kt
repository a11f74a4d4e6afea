/*
 * Implements a Google Mobile Ads mediation adapter whose load entry points answer at once with
 * failure, so any mediation request routed here gets a reply but never an ad. Each load method
 * ignores its configuration and passes its callback an error from the shared companion factory.
 * That factory tags each error's domain with this adapter's fully qualified class name. No state
 * is kept, so calls may arrive in any order and any number of times.
 */
package com.soltanor.superad.gma

import android.content.Context

import app.util.text.StringDecoder

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

/**
 * Mediation adapter that always initializes successfully and fails every ad load
 * with a no-fill [AdError].
 */
class GmaProbeAdapter : Adapter() {
  /**
   * Both version reports return the fixed 1.0.0 and do not depend on any other library being
   * present.
   */
  override fun getSDKVersionInfo(): VersionInfo = VersionInfo(1, 0, 0)
  override fun getVersionInfo(): VersionInfo = VersionInfo(1, 0, 0)
  /**
   * Reports success at once without reading context or configs, so initialization for this adapter
   * never waits and never fails.
   */
  override fun initialize(context: Context, callback: InitializationCompleteCallback, configs: List<MediationConfiguration>) {
    callback.onInitializationSucceeded()
  }

  override fun loadAppOpenAd(
    config: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
  ) {
    // Fails inside the call itself, before returning; the configuration is never inspected.
    callback.onFailure(createLoadError())
  }

  override fun loadBannerAd(
    adConfiguration: MediationBannerAdConfiguration,
    callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
  ) {
    callback.onFailure(createLoadError())
  }

  override fun loadInterstitialAd(
    adConfiguration: MediationInterstitialAdConfiguration,
    callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
  ) {
    callback.onFailure(createLoadError())
  }

  /**
   * Both native entry points, the unified-mapper one and the mapper one, fail the same way, so
   * neither path can yield a native ad.
   */
  @Suppress("DEPRECATION")
  override fun loadNativeAd(
    mediationConfig: MediationNativeAdConfiguration,
    callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>,
  ) {
    callback.onFailure(createLoadError())
  }

  @Suppress("DEPRECATION")
  override fun loadNativeAdMapper(
    mediationConfig: MediationNativeAdConfiguration,
    callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>,
  ) {
    callback.onFailure(createLoadError())
  }

  override fun loadRewardedAd(
    adConfiguration: MediationRewardedAdConfiguration,
    callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
  ) {
    callback.onFailure(createLoadError())
  }

  /**
   * Uses the same configuration and callback types as the rewarded load, but is a separate entry
   * point that still fails on its own.
   */
  override fun loadRewardedInterstitialAd(
    adConfiguration: MediationRewardedAdConfiguration,
    callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
  ) {
    callback.onFailure(createLoadError())
  }

  companion object {
    /**
     * Resolved once from the class object and used as the error domain, so a failure names this
     * adapter.
     */
    val className = GmaProbeAdapter::class.java.name

    /**
     * Builds a new AdError on each call with the SDK's no-fill code, so callers see a plain
     * no-fill rather than an internal or network error.
     */
    fun createLoadError(): AdError = AdError(
      AdRequest.ERROR_CODE_NO_FILL,
      StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
      className,
    )
  }
}
