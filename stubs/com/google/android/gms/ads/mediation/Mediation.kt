// Stand-in for the public mediation API of Google's mobile ads SDK (play-services-ads-api, not served here): the adapter
// base class, its configurations and its callbacks.
package com.google.android.gms.ads.mediation

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: String)
}

class MediationConfiguration
open class MediationAdConfiguration
class MediationAppOpenAdConfiguration : MediationAdConfiguration()
class MediationBannerAdConfiguration : MediationAdConfiguration()
class MediationInterstitialAdConfiguration : MediationAdConfiguration()
class MediationNativeAdConfiguration : MediationAdConfiguration()
class MediationRewardedAdConfiguration : MediationAdConfiguration()

interface MediationAppOpenAd
interface MediationAppOpenAdCallback
interface MediationBannerAd
interface MediationBannerAdCallback
interface MediationInterstitialAd
interface MediationInterstitialAdCallback
interface MediationNativeAdCallback
interface MediationRewardedAd
interface MediationRewardedAdCallback
open class NativeAdMapper
open class UnifiedNativeAdMapper : NativeAdMapper()

interface MediationAdLoadCallback<A, C> {
    fun onSuccess(ad: A): C
    fun onFailure(error: AdError)
}

abstract class Adapter {
    abstract fun getSDKVersionInfo(): VersionInfo
    abstract fun getVersionInfo(): VersionInfo
    abstract fun initialize(context: Context, callback: InitializationCompleteCallback, configs: List<MediationConfiguration>)
    open fun loadAppOpenAd(config: MediationAppOpenAdConfiguration, callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>) {}
    open fun loadBannerAd(adConfiguration: MediationBannerAdConfiguration, callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {}
    open fun loadInterstitialAd(adConfiguration: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) {}
    open fun loadNativeAd(mediationConfig: MediationNativeAdConfiguration, callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>) {}
    open fun loadNativeAdMapper(mediationConfig: MediationNativeAdConfiguration, callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>) {}
    open fun loadRewardedAd(adConfiguration: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {}
    open fun loadRewardedInterstitialAd(adConfiguration: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {}
}
