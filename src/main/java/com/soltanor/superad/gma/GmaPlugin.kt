/*
 * Connects the host ad engine to the MobileAds SDK. init reads an app id from manifest metadata,
 * starts the SDK, and reports readiness exactly once. load sends each format to its SDK loader,
 * wraps a success in LoadedAd, and turns a failure into a LoadResult.Failure. For app-open and
 * interstitial, loadAd starts an SDK preloader and records it in preloadIds under cacheKey;
 * createLoader offers the buffered ad as a PreloadedAd, and release destroys the preloader. init
 * must run before banner or native work, because that work reads the stored context, and setHost
 * must run before any revenue is reported.
 */
package com.soltanor.superad.gma

import ad.engine.AdEngine.PreloadContext as PreloadCallbacks
import ad.engine.CallbackForwarder
import adhost.LoadListener
import adinit.InitCallback
import logging.AdLog
import admodel.AdConfig
import admodel.AdEventType
import admodel.AdFormat
import admodel.FitMode
import admodel.NativeTemplateBinder
import admodel.SizeSpec
import ads.platform.AdEventListener
import ads.platform.AdKind
import ads.platform.AdListener
import adplatform.AdLoaderResult
import adplatform.AdRevenue
import ads.platform.LoadResult
import adplatform.PlatformAd
import ads.platform.PlatformBridge
import ads.platform.PlatformLoadRequest
import ads.platform.PluginInit
import ads.platform.PredictedPrice
import app.config2.FullscreenNativeClose
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdPreloader
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAd
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdOptions
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdPresentationScope
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import com.nornezo.lorvetix.AndroidApplication
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.soltanor.superad.ui.FullscreenNativeActivity
import app.fullscreen.FullscreenNativeLaunch
import app.fullscreen.FullscreenNativeLaunchRegistry
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.text.StringDecoder

/**
 * Adapts the native loader callback to the engine's single-result callback. A failure goes through
 * the plugin's error mapping, and a loaded ad is wrapped with the request's format and unit id.
 */
class NativeLoadListener(
  private val callback: (LoadResult) -> Unit,
  private val plugin: GmaPlugin,
  private val request: PlatformLoadRequest,
) : NativeAdLoaderCallback {
  /**
   * run puts the plugin in receiver scope, so mapLoadError resolves as the plugin's own member.
   */
  override fun onAdFailedToLoad(error: LoadAdError) = plugin.run { callback(mapLoadError(error)) }
  override fun onNativeAdLoaded(ad: NativeAd) {
    // LoadedAd is an inner class, so it is built through this plugin instance; that instance's
    // hostListener later receives the ad's revenue.
    callback(LoadResult.Success(plugin.LoadedAd(ad, request.format, request.unit.unitId)))
  }
}

/**
 * Holds the state shared by all ads of this platform: the application context, the host listener,
 * and the map of running preloaders.
 */
class GmaPlugin : PlatformBridge {
  /**
   * Read by LoadedAd.reportRevenue; if that runs before setHost, the lateinit access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var hostListener: LoadListener
  /**
   * Set only by init, to the application context; read through context().
   */
  private var context: Context? = null
  override val platform = AdEventType.INSTANCE_DEFAULT
  /**
   * These are the formats that load has a branch for.
   */
  override val formats = setOf(AdFormat.OPEN, AdFormat.INTERSTITIAL, AdFormat.NATIVE_FULLSCREEN, AdFormat.NATIVE, AdFormat.BANNER, AdFormat.PIP, AdFormat.REWARDED, AdFormat.REWARDED_INTERSTITIAL)

  // cache key -> preloader id
  internal val preloadIds = ConcurrentHashMap<String, String>()

  /**
   * Uses the SDK message when it has text and otherwise falls back to the numeric code. For
   * example, code 3 with a blank message gives the message "3". The kind comes from errorKind.
   */
  fun mapLoadError(error: LoadAdError): LoadResult.Failure {
    var message = error.message
    if (message.isBlank()) {
      message = "${error.code}"
    }
    val kind = errorKind(error)
    AdLog.warn("load failed code=${error.code}, kind=$kind, reason=$message")
    return LoadResult.Failure(message, kind)
  }

  /**
   * Every part of the estimate may be absent. A null estimate logs a null price, the fixed
   * fallback source, and an empty probe list.
   */
  fun logPriceEstimate(format: AdFormat, adUnitId: String, estimate: PriceEstimator.Estimate?) {
    val predictedCpmUsd = estimate?.predictedPrice?.predictedCpmUsd
    val source = estimate?.predictedPrice?.source ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val probes = estimate?.probes ?: emptyList()
    AdLog.debug("price estimate format=${format.value}, unit=$adUnitId, predictedCpmUsd=$predictedCpmUsd, source=$source, probes=$probes")
  }

  /**
   * Each branch hands the SDK a listener that turns the outcome into one LoadResult for callback.
   * Formats that reach the else branch return without invoking callback.
   */
  override fun load(request: PlatformLoadRequest, callback: (LoadResult) -> Unit) {
    val format = request.format
    val unit = request.unit
    AdLog.info("load start mode=normal format=${format.value}, name=${unit.name}, unit=${unit.unitId}")
    when (format) {
      // App-open, interstitial, rewarded and rewarded-interstitial all use the plain request built
      // by buildAdRequest, which carries only the unit id.
      AdFormat.OPEN -> AppOpenAd.load(buildAdRequest(request), AdLoadListener(callback, this, request))
      AdFormat.INTERSTITIAL -> InterstitialAd.load(buildAdRequest(request), AdLoadListener(callback, this, request))
      AdFormat.NATIVE_FULLSCREEN, AdFormat.NATIVE -> {
        // Only the AdChoices corner differs between the two native formats: top-left for
        // NATIVE_FULLSCREEN and top-right for NATIVE.
        val nativeRequest = NativeAdRequest.Builder(unit.unitId, listOf(NativeAd.NativeAdType.NATIVE))
          .setAdChoicesPlacement(if (format == AdFormat.NATIVE_FULLSCREEN) AdChoicesPlacement.TOP_LEFT else AdChoicesPlacement.TOP_RIGHT)
          .build()
        NativeAdLoader.load(nativeRequest, NativeLoadListener(callback, this, request))
      }
      AdFormat.BANNER -> {
        // The size list is built from the primary spec, or a default SizeSpec when none is given,
        // plus the optional fallback spec.
        val bannerOptions = request.embedOptions
        val primarySize = bannerOptions?.primarySize ?: SizeSpec()
        val sizes = listOfNotNull(primarySize, bannerOptions?.fallbackSize).map { spec ->
          val specWidth = spec.width
          val specHeight = spec.height
          // Without an explicit width the current screen width is used, at least 1dp
          val width = specWidth ?: context().resources.configuration.screenWidthDp.coerceAtLeast(1)
          // An inline adaptive spec with a height gets a fixed-maximum inline size, and one
          // without a height gets the orientation-based inline size. A spec with explicit width
          // and height gets an exact size, and anything else is anchored adaptive. For example, a
          // default spec on a 360dp-wide screen yields an anchored adaptive banner 360dp wide.
          when {
            spec.inlineAdaptive && specHeight != null -> AdSize.getInlineAdaptiveBannerAdSize(width, specHeight)
            spec.inlineAdaptive -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context(), width)
            specWidth != null && specHeight != null -> AdSize(width, specHeight)
            else -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context(), width)
          }
        }.distinct()
        // After distinct, primary and fallback may collapse into one size; then the single-size
        // builder is used instead of the list builder.
        val builder = if (sizes.size == 1) {
          BannerAdRequest.Builder(unit.unitId, sizes.single())
        } else {
          BannerAdRequest.Builder(unit.unitId, sizes)
        }
        // When extras are present, their value travels as one string under a fixed key in the
        // extras bundle.
        bannerOptions?.extras?.let { extras ->
          val bundle = Bundle()
          bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extras.value)
          builder.setGoogleExtrasBundle(bundle)
        }
        BannerAd.load(builder.build(), AdLoadListener(callback, this, request))
      }
      // The picture-in-picture request is built from the unit id alone and does not go through
      // buildAdRequest.
      AdFormat.PIP -> PictureInPictureAd.load(PictureInPictureAdRequest.Builder(unit.unitId).build(), AdLoadListener(callback, this, request))
      AdFormat.REWARDED -> RewardedAd.load(buildAdRequest(request), AdLoadListener(callback, this, request))
      AdFormat.REWARDED_INTERSTITIAL -> RewardedInterstitialAd.load(buildAdRequest(request), AdLoadListener(callback, this, request))
      else -> {}
    }
  }

  /**
   * Fails straight away through callback when the manifest metadata is missing or holds no
   * non-blank app id. In that case the SDK is never started, but the context is already stored.
   */
  override fun init(application: AndroidApplication, callback: (Result<Unit>) -> Unit) {
    context = application.applicationContext
    val metaData = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
    val appId = metaData?.getString(APP_ID_META_KEY)
    if (appId == null || appId.isBlank()) {
      val error = IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      AdLog.error("initialize failed reason=${error.message}")
      return callback(Result.failure(error))
    }

    // This flag is shared by the SDK callback, the already-initialized check, and the timeout, so
    // whichever reaches notifyInitialized first is the only one to invoke callback.
    val isCallbackFired = AtomicBoolean(false)
    val startTime = SystemClock.elapsedRealtime()
    AdLog.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val config = InitializationConfig.Builder(appId).build()
    // InitCallback receives the same flag and start time, so its report also goes through the
    // once-only guard.
    MobileAds.initialize(application, config, InitCallback(startTime, isCallbackFired, callback))

    // When the SDK already reports itself initialized, for example on a repeated init, readiness
    // is reported at once and no timeout is scheduled.
    if (MobileAds.isInitialized) {
      notifyInitialized(isCallbackFired, startTime, callback, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      return
    }

    AdLog.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    // Fallback on the main thread: after 3000 ms readiness is reported with source "timeout" even
    // if the SDK has not answered. If another path already fired, this call does nothing.
    CoroutineScope(Dispatchers.Main.immediate).launch {
      delay(3_000L)
      notifyInitialized(isCallbackFired, startTime, callback, "timeout")
    }
  }

  override fun setHost(listener: LoadListener) { hostListener = listener }

  /**
   * Returns null when no preloader is registered for the key, when the format has no preloader, or
   * when its buffer is empty. peekAdResponseInfo reads the response without taking the ad, so the
   * price and id are known before open polls it.
   */
  override fun createLoader(request: PlatformLoadRequest): PreloadedAd? {
    val key = cacheKey(request)
    val format = request.format
    val preloadId = preloadIds[key] ?: return null
    val isAvailable = when (format) {
      AdFormat.OPEN -> AppOpenAdPreloader.isAdAvailable(preloadId)
      AdFormat.INTERSTITIAL -> InterstitialAdPreloader.isAdAvailable(preloadId)
      else -> false
    }
    if (!isAvailable) return null
    val responseInfo = when (format) {
      AdFormat.OPEN -> AppOpenAdPreloader.peekAdResponseInfo(preloadId)
      AdFormat.INTERSTITIAL -> InterstitialAdPreloader.peekAdResponseInfo(preloadId)
      else -> null
    }
    // Only the preload id, the peeked predicted price and the response id are carried; the ad
    // object itself is taken later, in PreloadedAd.open.
    return PreloadedAd(request.format, request.unit.unitId, preloadId, PriceEstimator.estimate(responseInfo)?.predictedPrice, responseInfo?.responseId)
  }

  /**
   * Starts one SDK preloader per cacheKey. A second call for a key that is already registered
   * returns without invoking callback, and the existing preloader keeps running.
   */
  override fun loadAd(request: PlatformLoadRequest, callback: PreloadCallbacks) {
    val format = request.format
    val unit = request.unit
    if (format !in PRELOAD_FORMATS) return callback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdKind.UNSUPPORTED)
    val key = cacheKey(request)
    if (preloadIds.containsKey(key)) return
    // The id is stored before start so that a concurrent call sees the key as taken. For example,
    // format value "x", name "main" and unit "u1" give the key "x:main:u1" and the id
    // "superad:x:main:u1".
    val preloadId = "superad:${format.value}:${unit.name}:${unit.unitId}".also { preloadIds[key] = it }
    // The buffer size is 1, so the preloader keeps at most one ready ad for this unit.
    val preloadConfig = PreloadConfiguration(buildAdRequest(request), 1)
    val preloadCallback = PreloadListener(request, this, callback, key)

    val isStarted = when (format) {
      AdFormat.OPEN -> AppOpenAdPreloader.start(preloadId, preloadConfig, preloadCallback)
      AdFormat.INTERSTITIAL -> InterstitialAdPreloader.start(preloadId, preloadConfig, preloadCallback)
      else -> false
    }
    // remove(key, preloadId) drops the entry only if it still maps to this id, so a mapping that
    // replaced it in the meantime is kept.
    if (!isStarted) {
      preloadIds.remove(key, preloadId)
      AdLog.warn("preload start rejected format=${format.value}, name=${unit.name}, unit=${unit.unitId}")
      return callback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdKind.REJECTED)
    }
    AdLog.debug("preload start format=${format.value}, name=${unit.name}, unit=${unit.unitId}, buffer=1")
  }

  /**
   * Does nothing when no preloader is registered for the request. Otherwise it unregisters the key
   * first and then destroys the SDK preloader.
   */
  override fun release(request: PlatformLoadRequest) {
    val key = cacheKey(request)
    val format = request.format
    val preloadId = preloadIds.remove(key) ?: return
    when (format) {
      AdFormat.OPEN -> AppOpenAdPreloader.destroy(preloadId)
      AdFormat.INTERSTITIAL -> InterstitialAdPreloader.destroy(preloadId)
      else -> {}
    }
    AdLog.debug("preload stop format=${format.value}, name=${request.unit.name}, unit=${request.unit.unitId}")
  }

  /**
   * This platform needs nothing from PluginInit.
   */
  override fun onInit(init: PluginInit) {}

  /**
   * requireNotNull throws IllegalArgumentException when init has not yet stored a context.
   */
  fun context() = requireNotNull(context) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }

  companion object {
    /**
     * The manifest meta-data key that init reads the app id from.
     */
    val APP_ID_META_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * These are the only formats whose preloader APIs loadAd, createLoader, release and
     * PreloadedAd.open call.
     */
    val PRELOAD_FORMATS = setOf(AdFormat.OPEN, AdFormat.INTERSTITIAL)

    // Stable id of a loaded ad, available only when the response carries an id
    private fun buildKey(format: AdFormat, unitId: String, responseId: String?): String? = responseId?.takeIf { it.isNotBlank() }
      ?.let { "${format.value}:$unitId:$it" }

    /**
     * Used both for direct loads and as the template request inside PreloadConfiguration.
     */
    fun buildAdRequest(request: PlatformLoadRequest): AdRequest = AdRequest.Builder(request.unit.unitId).build()

    /**
     * Compares the error code's string form, uppercased with Locale.ROOT, against fixed constants.
     * Several constants share a kind, and any code not listed falls back to REJECTED.
     */
    fun errorKind(error: LoadAdError): AdKind =
      when (error.code.toString().uppercase(Locale.ROOT)) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.RETRYABLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.NO_FILL
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.UNSUPPORTED
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.RETRYABLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.UNSUPPORTED
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.RETRYABLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> AdKind.NO_FILL
        else -> AdKind.REJECTED
      }

    // Reports readiness once, whichever path gets there first
    fun notifyInitialized(isCallbackFired: AtomicBoolean, startTime: Long, callback: (Result<Unit>) -> Unit, path: String) {
      // compareAndSet lets only the first caller through; every later call returns without logging
      // or invoking callback.
      if (!isCallbackFired.compareAndSet(false, true)) return
      val elapsedMs = SystemClock.elapsedRealtime() - startTime
      AdLog.debug("initialize request-ready source=$path, elapsedMs=$elapsedMs")
      callback(Result.success(Unit))
    }

    /**
     * Hex form of the identity hash code, used only to tag log lines; two objects can share the
     * same value.
     */
    fun identityHex(value: Any): String = Integer.toHexString(System.identityHashCode(value))

    /**
     * Format value, unit name and unit id joined by colons. loadAd, createLoader and release must
     * all build the same key to find the same preloader.
     */
    fun cacheKey(request: PlatformLoadRequest): String = "${request.format.value}:${request.unit.name}:${request.unit.unitId}"
  }

  /**
   * Stands in for a buffered preloaded ad. Until open, its price and uuid come from the peeked
   * response; after open, these reads are answered by the LoadedAd that was polled.
   */
  inner class PreloadedAd(
    override val format: AdFormat,
    override val adUnitId: String,
    private val preloadId: String,
    private val responseInfo: PredictedPrice?,
    private val responseId: String?,
  ) : PlatformAd {
    override val platform = AdEventType.INSTANCE_DEFAULT
    /**
     * Stays null until open has produced a LoadedAd and that ad has reported revenue.
     */
    override val formatValue: AdRevenue? get() = loadedAd?.formatValue
    override val priceInfo: PredictedPrice?
      get() {
        val loaded = loadedAd
        return if (loaded != null) loaded.priceInfo else responseInfo
      }
    /**
     * Never expires from the engine's point of view; whether an ad is still available is decided
     * by pollAd at open.
     */
    override val expiry = Long.MAX_VALUE
    /**
     * Before open this is the response-based key, or null when the response had no usable id.
     */
    override val uuid: String? get() = loadedAd?.uuid ?: buildKey(format, adUnitId, responseId)
    /**
     * Preloaded formats are fullscreen only, so there is no inline view and nothing of its own to
     * destroy.
     */
    override fun createView(context: ContextWrapper, forwarder: AdEventListener, bind: NativeTemplateBinder?): View? = null
    override fun destroy() {}

    private var loadedAd: LoadedAd? = null

    /**
     * pollAd takes the ad out of the buffer. A null result means the buffer is empty, for example
     * because an earlier open already took the ad.
     */
    override fun open(activity: Activity, fullscreenClose: FullscreenNativeClose?, config: AdConfig?, callback: AdListener) {
      val formatValue = format.value
      val pollResult = when (format) {
        AdFormat.OPEN -> AppOpenAdPreloader.pollAd(preloadId)
        AdFormat.INTERSTITIAL -> InterstitialAdPreloader.pollAd(preloadId)
        else -> null
      }
      if (pollResult == null) {
        AdLog.warn("preload poll failed format=$formatValue, unit=$adUnitId, reason=buffer_empty")
        callback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return
      }
      AdLog.debug("preload hit format=$formatValue, unit=$adUnitId, preloadId=$preloadId")
      // Wraps the polled ad and stores it before showing, so later reads of price, revenue and
      // uuid go to the live ad.
      loadedAd = LoadedAd(pollResult, format, adUnitId).also { it.open(activity, fullscreenClose, config, callback) }
    }
  }

  /**
   * Wraps any SDK ad object typed as Any. Every operation branches on its runtime type, and types
   * it does not handle fall through to null or a failure.
   */
  inner class LoadedAd(
    val ad: Any,
    override val format: AdFormat,
    override val adUnitId: String,
  ) : PlatformAd, AdLoaderResult {
    override val platform = AdEventType.INSTANCE_DEFAULT
    /**
     * The estimate is computed once, at construction, from the response info when the object is an
     * Ad; otherwise it is null.
     */
    @Volatile var responseInfo: PriceEstimator.Estimate? = PriceEstimator.estimate((ad as? Ad)?.responseInfo)
    /**
     * Random id used as uuid when the response has no usable id.
     */
    @Volatile var fallbackUuid: String = UUID.randomUUID().toString()
    /**
     * Native and banner ads expire 3,600,000 ms (1 hour) after creation; every other format
     * expires after 14,400,000 ms (4 hours).
     */
    override val expiry = System.currentTimeMillis() + when (format) { AdFormat.NATIVE_FULLSCREEN, AdFormat.NATIVE, AdFormat.BANNER -> 3_600_000L; else -> 14_400_000L }
    /**
     * Written by reportRevenue on each paid event.
     */
    @Volatile override var formatValue: AdRevenue? = null
    /**
     * Set by createView; reportRevenue uses it when no per-show callback is given.
     */
    var boundListener: AdEventListener? = null

    /**
     * A value set explicitly wins; otherwise the getter falls back to the estimate's predicted
     * price.
     */
    @Volatile override var priceInfo: PredictedPrice? = null
      get() = field ?: responseInfo?.predictedPrice

    init {
      // Runs after responseInfo is initialized, so each wrapper logs its estimate exactly once.
      logPriceEstimate(format, adUnitId, responseInfo)
    }

    /**
     * Response-based key when an id exists; for example format value "x", unit "u1" and response
     * "r9" give "x:u1:r9". Otherwise it is the random fallback.
     */
    override var uuid: String = buildKey(format, adUnitId, (ad as? Ad)?.responseInfo?.responseId) ?: fallbackUuid

    private fun nativeId(ad: NativeAd): String = identityHex(ad)

    /**
     * Only native and banner ads produce a view, and null means binding was skipped or failed.
     * boundListener is set first, so revenue can still reach the forwarder even when no view
     * results.
     */
    override fun createView(context: ContextWrapper, forwarder: AdEventListener, bind: NativeTemplateBinder?): View? {
      boundListener = forwarder
      return when (ad) {
        is NativeAd -> {
          // The event callback is attached before the template checks, so the ad is wired for
          // events even if binding stops early.
          ad.adEventCallback = NativeAdEvents(this, ad, this@GmaPlugin)

          val formatValue = format.value
          val unitId = adUnitId
          val template = bind ?: return run {
            AdLog.warn("native bind skipped format=$formatValue, unit=$unitId, reason=host_template_missing")
            null
          }
          val adView = (template.root as? NativeAdView) ?: return run {
            AdLog.error("native bind failed format=$formatValue, unit=$unitId, reason=template_root_not_native_ad_view")
            null
          }

          val choicesView = template.adChoices as? AdChoicesView

          // AdChoices is used only when it is a direct child of the ad view; otherwise the reason
          // is logged and binding continues without it.
          if (choicesView != null && choicesView.parent === adView) {
            adView.adChoicesView = choicesView
          } else {
            val reason = if (choicesView == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdLog.warn("native ad choices unavailable format=$formatValue, unit=$unitId, reason=$reason")
          }

          // The media slot is optional. If it is present but is not a MediaView, binding stops and
          // returns null.
          val mediaView = template.media?.let {
            (it as? MediaView) ?: return run { AdLog.error("native bind failed format=$formatValue, unit=$unitId, reason=template_media_not_media_view"); null }
          }
          // With no media slot, the SDK registration below receives a null media view.
          mediaView?.mediaContent = ad.mediaContent
          // Each optional asset is hidden when the ad lacks it or its text is blank, and shown
          // otherwise.
          template.icon?.apply { setImageDrawable(ad.icon?.drawable); visibility = if (ad.icon == null) View.GONE else View.VISIBLE }
          template.title.text = ad.headline
          template.label?.apply { text = ad.advertiser.orEmpty(); visibility = if (ad.advertiser.isNullOrBlank()) View.GONE else View.VISIBLE }
          template.description.apply { text = ad.body.orEmpty(); visibility = if (ad.body.isNullOrBlank()) View.GONE else View.VISIBLE }
          template.reward?.apply {
            // The reward text is read from the ad's extras under a fixed key and shown only when
            // it is non-empty.
            val reward = if (ad.extras.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) ad.extras.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) else null
            if (!TextUtils.isEmpty(reward)) {
              text = reward
              visibility = View.VISIBLE
            } else {
              text = null
              visibility = View.GONE
            }
          }
          // When the call to action is null, the fallback text is set, but the view is hidden
          // anyway because visibility follows the original value.
          template.cta.apply { text = ad.callToAction ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()); visibility = if (ad.callToAction.isNullOrBlank()) View.GONE else View.VISIBLE }

          // The asset views are assigned to the ad view first, and registerNativeAd is called
          // after them.
          adView.headlineView = template.title
          adView.iconView = template.icon
          template.label?.let { adView.advertiserView = it }
          adView.bodyView = template.description
          adView.callToActionView = template.cta
          adView.registerNativeAd(ad, mediaView)

          // Raises the AdChoices view above its siblings, but only when it is attached to this ad
          // view.
          if (choicesView != null) {
            (choicesView.takeIf { it.parent === adView })?.bringToFront()
          }

          val adViewHash = nativeId(ad)
          val choicesVisibility = if ((choicesView)?.parent === adView) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
          AdLog.info("native view bound format=$formatValue, unit=$unitId, native=$adViewHash, adChoices=$choicesVisibility")
          adView
        }
        is BannerAd -> (context as? Activity)?.let { activity ->
          ad.adEventCallback = BannerAdEvents(this@GmaPlugin, this)
          // A banner view is returned only when the context is an Activity; otherwise the branch
          // yields null. The refresh listener receives this wrapper and the banner.
          ad.bannerAdRefreshCallback = BannerRefreshListener(this, this@GmaPlugin, ad)
          ad.getView(activity)
        }
        else -> null
      }
    }

    /**
     * A picture-in-picture ad is not destroyed: its callback is cleared first, then it is hidden.
     */
    override fun destroy() = when (ad) {
      is InterstitialAd -> ad.destroy()
      is AppOpenAd -> ad.destroy()
      is RewardedAd -> ad.destroy()
      is RewardedInterstitialAd -> ad.destroy()
      is NativeAd -> ad.destroy()
      is BannerAd -> ad.destroy()
      is PictureInPictureAd -> { ad.adEventCallback = null; ad.hide() }
      else -> {}
    }

    /**
     * Full-screen native ads need a config. They are handed to FullscreenNativeActivity through a
     * registry entry keyed by a random token passed in the intent. If startActivity throws, the
     * entry is removed and its callback is told of the failure.
     */
    override fun open(activity: Activity, fullscreenClose: FullscreenNativeClose?, config: AdConfig?, callback: AdListener) {
      AdLog.info("show start format=${format.value}, unit=$adUnitId")
      if (format == AdFormat.NATIVE_FULLSCREEN) {
        if (config == null) return callback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val close = fullscreenClose ?: FullscreenNativeClose.DEFAULT
        val token = UUID.randomUUID().toString()
        // The entry stays in the registry until the activity or the failure path removes it.
        FullscreenNativeLaunchRegistry.launches[token] = FullscreenNativeLaunch(this, close, config, callback)
        runCatching {
          activity.startActivity(Intent(activity, FullscreenNativeActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token))
        }.onFailure {
          FullscreenNativeLaunchRegistry.launches.remove(token)?.callback?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return
      }
      // Each full-screen type gets its event callback before show. Rewarded ads report through
      // onRewarded and rewarded interstitials through onRewardEarned; any other type fails.
      when (val ad = ad) {
        is AppOpenAd -> { ad.adEventCallback = AppOpenAdEvents(callback, this@GmaPlugin, this); ad.show(activity) }
        is InterstitialAd -> { ad.adEventCallback = InterstitialAdEvents(callback, this@GmaPlugin, this); ad.show(activity) }
        is RewardedAd -> { ad.adEventCallback = RewardedAdEvents(callback, this@GmaPlugin, this); ad.show(activity, OnUserEarnedRewardListener { callback.onRewarded() }) }
        is RewardedInterstitialAd -> { ad.adEventCallback = RewardedInterstitialCallback(callback, this@GmaPlugin, this); ad.show(activity, OnUserEarnedRewardListener { callback.onRewardEarned() }) }
        else -> callback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      }
    }

    /**
     * Only picture-in-picture ads can be dismissed; for any other type this does nothing.
     */
    override fun dismiss() { (ad as? PictureInPictureAd)?.hide() }

    /**
     * Fails through scope when the wrapped object is not a picture-in-picture ad. Otherwise it
     * attaches the callback and maps FitMode to the SDK presentation scope before showing.
     */
    override fun show(activity: Activity, displayMode: FitMode, scope: CallbackForwarder) {
      val pip = ad as? PictureInPictureAd
      if (pip == null) {
        scope.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return
      }

      pip.adEventCallback = PictureInPictureCallback(scope, this, this@GmaPlugin, pip)

      val scopeMode = when (displayMode) {
        FitMode.APPLICATION -> PictureInPictureAdPresentationScope.APPLICATION
        FitMode.SCREEN -> PictureInPictureAdPresentationScope.SCREEN
      }
      val options = PictureInPictureAdOptions.Builder().setPresentationScope(scopeMode).build()
      pip.show(activity, options)
    }

    /**
     * Converts micros to currency units; for example 1,250,000 micros become 1.25. The value is
     * stored as formatValue along with the precision name.
     */
    fun reportRevenue(adUnit: String, adObject: Any, adValue: AdValue, callback: AdListener?) {
      val value = adValue.valueMicros / 1_000_000.0
      formatValue = AdRevenue(adValue.currencyCode, value, adValue.precisionType.name)
      when {
        // Only one listener is notified: the per-show callback when given, otherwise the listener
        // bound by createView.
        callback != null -> callback.onPaid(value, adValue.currencyCode)
        boundListener != null -> boundListener?.onPaid(value, adValue.currencyCode)
      }
      // The host always receives the raw AdValue; this needs setHost to have run.
      hostListener.onAdRevenue(adUnit, adObject, adValue)
    }
  }
}
