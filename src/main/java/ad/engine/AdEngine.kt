package ad.engine

import adapi.AdLoadResult
import adconfig.DeviceProfile
import adhost.LoadListener
import admodel.AdEventType
import admodel.AdFormat
import admodel.FitMode
import ads.platform.AdKind
import ads.platform.AdListener2
import ads.platform.AdListener
import ads.platform.LoadPlan
import ads.platform.LoadResult
import ads.platform.PlatformLoadRequest
import android.app.Activity
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import admodel.AdConfig
import admodel.EmbedOptions
import app.config2.AdConfig as AdsConfig
import app.config2.AdGroupConfig
import app.config2.AdLoadConditions
import app.config2.AdUnitConfig
import app.config2.CooldownConfig
import app.config2.EmbeddedConfig
import app.config2.EmbeddedConfigOverride
import app.config2.FullscreenNativeClose
import app.config2.GlobalConfig
import app.config2.GroupKind
import app.config2.SceneConfig
import app.config2.TieredLoadLimit
import app.util.text.StringDecoder
import attribution.AdRevenueLambda
import com.google.android.ump.UserMessagingPlatform
import com.nornezo.lorvetix.AndroidApplication
import com.soltanor.superad.SuperAd
import com.soltanor.superad.gma.GmaPlugin
import com.tencent.mmkv.MMKV
import com.unity3d.services.core.di.r0_2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AdLog
import sdk.AdCallback
import sdk.AdCallback2
import sdk.AdSdkConfig
import sdk.RewardedAdController
import java.util.concurrent.ConcurrentHashMap

/**
 * Core ad engine: keeps one loaded ad per configured unit group, shows full-screen ads on request within the frequency
 * caps and cooldowns, fills embedded containers, and starts loading only once consent allows ad requests.
 */
class AdEngine(
    val app: AndroidApplication,
    config: AdSdkConfig,
    val device: DeviceProfile,
    val mmkvInstance: MMKV,
    lastUsedElapsed: Long,
    val showSceneRef: (Activity) -> Unit,
    val clock: () -> Any,
) : LoadListener {
    val sdkConfig = config

    /** The ad config in force: the default one until a provider's config is applied. */
    @Volatile
    var config: AdsConfig = defaultConfig()
    var effectiveConfig: AdsConfig
        get() = config
        set(value) { config = value }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Completes once the ad network has started. */
    val initJob: CompletableJob = Job()
    val platform = GmaPlugin()
    internal val capStorage = CapStorage(mmkvInstance)
    internal val capper = FrequencyCapper(capStorage)
    internal val cooldownPolicy = AdCooldownPolicy(capStorage)
    internal val clickLimiter = ClickLimiter(config.let { 0 })
    internal val failureCooldown = FailureCooldown(capStorage)
    /** Each unit's countries, day window and most loads. */
    internal val eligibility = LoadEligibility(capStorage)

    /** Running while a full-screen ad was just shown (the auto-open ad is not shown inside it). */
    internal val cooldownTimer = CooldownTimer(r0_2(1), 0L)

    /** Set while a full-screen ad is on screen. */
    @Volatile
    var blockedUntil = 0L
    @JvmField
    val autoOpenSuppression = Suppression(lastUsedElapsed)
    @Volatile
    @JvmField
    var lastAutoOpenAt = 0L
    val impressions = ConcurrentHashMap<String, Long>()

    @Volatile
    private var consentResolved = false
    private val cached = HashMap<AdGroupConfig, CachedAd>()
    private val loading = HashSet<AdGroupConfig>()
    private val retries = HashMap<AdGroupConfig, Job>()
    internal val embedded = Embedded()
    /** Hands the ad events and revenue to the ad analytics' tracker. */
    val trackerHolder = AdEventDispatcher()
    val eventDispatcher get() = trackerHolder
    internal val tracker get() = this
    val isForeground: Boolean get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    private var inFlight = 0
    private val queue = PendingShows()
    var configFailure: String? = null
        private set

    init {
        platform.setHost(this)
        platform.init(app) { result ->
            if (result.isSuccess) initJob.complete() else initJob.completeExceptionally(result.exceptionOrNull()!!)
            refresh(false)
        }
    }

    /** A window during which the ad on return to the foreground is not shown. */
    inner class Suppression(expiresAt: Long) {
        @Volatile
        var until = expiresAt

        fun arm(durationMs: Long) {
            val now = SystemClock.elapsedRealtime()
            until = now + durationMs.coerceAtMost(Long.MAX_VALUE - now)
        }

        fun isActive() = until > SystemClock.elapsedRealtime()
    }

    fun post(block: () -> Unit) = SuperAd.runOnMainThread(block)
    fun runTask(block: () -> Any?) = SuperAd.runOnMainThread(block)

    fun isReady(): Boolean = initJob.isCompleted && !initJob.isCancelled && consentResolved

    fun isInitialized() = isReady()

    fun currentActivity(): Activity? = SuperAd.currentActivity

    fun setConsentResolved(resolved: Boolean) {
        consentResolved = resolved
        if (resolved) post {
            SuperAd.releaseConsentWaiters()
            refresh(false)
        }
    }

    /** True once consent is resolved and allows ad requests (without test devices, consent is not asked for). */
    fun canRequestAds(): Boolean {
        if (!consentResolved) return false
        if (SuperAd.placements.isEmpty() && CountryGate.isAllowedCountry()) return true
        return UserMessagingPlatform.getConsentInformation(app).canRequestAds()
    }

    fun adsEnabled() = config.global.adsEnabled

    /** Why [incoming] can't be put in force, or null when it can: each scene needs a unit group of one of its formats. */
    fun validateConfig(incoming: AdsConfig): String? =
        incoming.scenes.values.firstOrNull { scene -> incoming.groups.none { it.format in scene.formats } }
            ?.let { "scene_without_groups:" + it.id }

    fun reportConfigFailure(reason: String) {
        configFailure = reason
        AdLog.warn("config provider failed reason=$reason, action=keep_default_config")
    }

    /** Starts a load for each unit group that has no ad ready or in flight; [force] ignores the failure cooldowns. */
    fun refresh(force: Boolean = false) {
        if (!initJob.isCompleted || initJob.isCancelled || !canRequestAds() || !adsEnabled()) return
        for (group in config.groups.sortedWith(MaxValueComparator<Any>())) load(group, force)
    }

    private fun load(group: AdGroupConfig, force: Boolean) {
        if (group in loading || cached[group]?.let { !isExpired(it) } == true) return
        val now = System.currentTimeMillis()
        val (_, unit) = group.units.sortedWith(PriceComparator()).map(PairMapper(group)).firstOrNull { (_, it) ->
            (force || capStorage.getCooldownStart(unitKey(it)) <= now) && eligibility.skipReason(it) == null
        } ?: return
        eligibility.recordLoad(unit)
        loading += group
        retries.remove(group)?.cancel()
        val started = SystemClock.elapsedRealtime()
        AdLog.info("load start format=${group.format.key}, name=${unit.name}, unit=${unit.unitId}")
        platform.load(PlatformLoadRequest(group.format, unit, null)) { result ->
            post { onLoaded(group, unit, result, started) }
        }
    }

    private fun onLoaded(group: AdGroupConfig, unit: AdUnitConfig, result: LoadResult, started: Long) {
        loading -= group
        when (result) {
            is LoadResult.Success -> {
                capStorage.resetFailures(unitKey(unit))
                cached.put(group, CachedAd(group, unitKey(unit), result.ad, System.currentTimeMillis(), unit.displayWeight, unit.businessWaitMs, unit.name))
                    ?.let(AdDestroyAction())
                AdLog.info("load success format=${group.format.key}, unit=${unit.unitId}, elapsedMs=${SystemClock.elapsedRealtime() - started}")
                trackerHolder.recordAdRequest(group.format.key, unit.name, unit.platform.id, group.format, "loaded", null, SystemClock.elapsedRealtime() - started)
                embedded.pending.toList().forEach { fillEmbedded(it) }
            }
            is LoadResult.Failure -> {
                val cooldown = failureCooldown.cooldownFor(unitKey(unit), result.kind, config.global.cooldown, true, System.currentTimeMillis())
                AdLog.warn("load failed format=${group.format.key}, unit=${unit.unitId}, reason=${result.reason}, cooldown=$cooldown")
                trackerHolder.recordAdRequest(group.format.key, unit.name, unit.platform.id, group.format, "failed", result.reason, SystemClock.elapsedRealtime() - started)
                val delayMs = cooldown?.durationMs ?: config.global.cooldown.network.baseMs
                retries[group] = scope.launch { delay(delayMs); refresh(false) }
            }
        }
    }

    private fun isExpired(ad: CachedAd) = ad.ad.expiry <= System.currentTimeMillis()

    /** The choice among the ready ads of [formats]: by price when all have one, else by display weight. */
    private fun select(formats: Set<AdFormat>): CandidateSelection? =
        BidSelector.selectBest(cached.values.filter { it.config.format in formats && !isExpired(it) })

    /** Takes the chosen ad out of the cache; the price records hear the choice made for [scene]. */
    private fun take(selection: CandidateSelection, scene: String?): CachedAd {
        cached.remove(selection.candidate.config)
        trackerHolder.reportError(selection, scene, null, null)
        return selection.candidate
    }

    /** Why a full-screen ad of [format] may not be shown now, or null when it may. */
    fun showBlockReason(format: AdFormat): String? {
        val global = config.global
        val now = System.currentTimeMillis()
        return when {
            !isReady() || !canRequestAds() -> "not_ready"
            blockedUntil > SystemClock.elapsedRealtime() -> "ad_showing"
            format != AdFormat.REWARDED && capper.isLimitReached(format, global) -> "impression_cap"
            format != AdFormat.REWARDED && !cooldownPolicy.canShow(format, global, now) -> "cooldown"
            else -> null
        }
    }

    /**
     * Shows the best ready full-screen ad among [formats] on the current activity for [scene]; [callback] hears when it
     * starts and when it is closed, or why none was shown.
     */
    fun requestAd(formats: Set<AdFormat>, scene: String, tag: String, web: Any?, callback: AdCallback2, extras: Any?, force: Boolean) {
        val activity = currentActivity()
        val fullscreen = formats.filter { it.fullscreen || it == AdFormat.PIP }.toSet()
        val selection = select(fullscreen)
        val candidate = selection?.candidate
        val reason = when {
            activity == null || activity.isFinishing -> "no_activity"
            candidate == null -> "no_ready_ad"
            else -> showBlockReason(candidate.config.format)
        }
        if (reason != null) {
            AdLog.info("show skipped scene=$scene, formats=${formats.map(IdSelector())}, reason=$reason")
            when (reason) {
                "no_activity" -> ActivityMissingLambda(callback)()
                "no_ready_ad" -> SelectionFailureLambda(callback)()
                else -> callback.onFailed(reason)
            }
            refresh(false)
            return
        }
        show(activity!!, take(selection!!, scene), scene, callback)
    }

    private fun show(activity: Activity, ad: CachedAd, scene: String, callback: AdCallback2) {
        val format = ad.config.format
        blockedUntil = SystemClock.elapsedRealtime() + SHOW_GUARD_MS
        AdLog.info("show start scene=$scene, format=${format.key}, unit=${ad.unitKey}")
        val listener = object : AdListener {
            private var done = false

            override fun onShown() {
                capper.recordImpression(format, true)
                if (format != AdFormat.REWARDED) cooldownPolicy.recordShow(format)
                callback.onAdStarted()
            }

            override fun onImpression() {
                impressions[impressionKey(scene, format.key, ad.unitKey)] = System.currentTimeMillis()
                trackerHolder.dispatchImpression(scene, null, null, null, ad.ad.platform.id, format)
            }

            override fun onPaid(valueUsd: Double?, currency: String?) = paid(ad, scene, valueUsd, currency)

            override fun onClicked() {
                if (clickLimiter.recordClick(config.global.adObjectClickCap, ad.ad)) return
                capper.recordClick(format)
                trackerHolder.dispatchClick(format, scene, ad.ad.platform.id, ad.unitKey)
            }

            override fun onRewarded() {
                trackerHolder.dispatchReward(format, scene, ad.ad.platform.id)
                callback.onRewarded()
            }

            override fun onClosed() = finish {
                trackerHolder.dispatchClose(format, scene, ad.ad.platform.id)
                callback.onSuccess()
            }

            override fun onFailed(error: String) = finish { callback.onFailed(error) }

            private fun finish(report: () -> Unit) {
                if (done) return
                done = true
                blockedUntil = 0L
                cooldownTimer.startCooldown(AFTER_SHOW_MS)
                AdDestroyAction()(ad)
                report()
                refresh(false)
            }
        }
        if (format != AdFormat.PIP) return ad.ad.open(activity, null, null, listener)
        // A picture-in-picture ad floats over the app (its unit's type: the app or this screen).
        val fitMode = ad.config.units.firstOrNull { unitKey(it) == ad.unitKey }?.type ?: FitMode.APPLICATION
        PlatformShowAction(this)(ad, fitMode, activity, object : AdListener2 {
            override fun onLoaded() = listener.onLoaded()
            override fun onShown() = listener.onShown()
            override fun onImpression() = listener.onImpression()
            override fun onClicked() = listener.onClicked()
            override fun onPaid(cpmUsd: Double?, currency: String?) = listener.onPaid(cpmUsd, currency)
            override fun onClosed() = listener.onClosed()
            override fun onFailed(error: String) = listener.onFailed(error)
        })
    }

    /** A shown ad's paid event: the analytics' price records and the revenue trackers hear its value. */
    private fun paid(ad: CachedAd, scene: String?, valueUsd: Double?, currency: String?) {
        val revenue = valueUsd ?: return
        trackerHolder.reportLoad(ad, scene, null, null, revenue)
        AdRevenueLambda(ad.ad.adUnitId, ad.ad.platform.id, ad.config.format.key, revenue, currency.orEmpty())
    }

    /** Shows the ready rewarded ad; [controller] hears it opened, the reward, and its dismissal, or why it failed. */
    fun showRewarded(controller: RewardedAdController) {
        requestAd(setOf(AdFormat.REWARDED), StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.REWARDED.key, null, object : AdCallback2 {
            override fun onAdStarted() = controller.onAdOpened()
            override fun onRewarded() = controller.onRewarded()
            override fun onSuccess() = controller.onAdDismissed()
            override fun onFailed(errorMessage: String) = controller.onFailed(errorMessage)
        }, null, false)
    }

    /** Hears a preloading network buffer: ready, failed, or used up. */
    interface PreloadContext {
        fun onPreloadReady()
        fun onPreloadFailed(reason: String, kind: AdKind)
        fun onAdsExhausted()
        fun onFailed(reason: String, kind: AdKind) = onPreloadFailed(reason, kind)
    }

    /** What the splash waits on: the ready full-screen ad of [placement], or still loading within its wait budget. */
    fun loadResult(placement: String): AdLoadResult {
        val scene = config.scenes[placement]
            ?: return AdLoadResult(emptyList(), null, placement, "no_scene", false)
        val formats = scene.formats.filter { it.fullscreen }.toSet()
        val ready = cached.values.filter { it.config.format in formats && !isExpired(it) }
        val groups = config.groups.filter { it.format in formats }
        val waitMs = groups.flatMap { it.units }.maxOfOrNull { it.businessWaitMs } ?: 0L
        val pending = isReady() && canRequestAds() && groups.any { it in loading || it in retries } || !initJob.isCompleted
        return AdLoadResult(ready, BidSelector.selectBest(ready)?.candidate, placement, configFailure, pending, waitMs)
    }

    fun getAdReadiness(placement: String) = loadResult(placement)

    // The engine reports its events (impressions by placement) itself.
    val dispatcher get() = this

    fun track(placement: String, adType: String, scene: String, format: AdFormat?, reason: String) =
        AdLog.events.info("impression placement=$placement, type=$adType, scene=$scene, format=${format?.key}, reason=$reason")

    /** Fills [container] with the best ready embedded ad of [placement] now, or as soon as one loads. */
    fun loadEmbedded(placement: String, scene: String?, container: ViewGroup, callback: AdCallback?, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = releaseEmbedded(container)
        })
        val formats = config.scenes[placement]?.formats?.filter { it in AdFormat.EMBEDDED_FORMATS }?.toSet().orEmpty()
        if (formats.isEmpty()) {
            callback?.onFailed("no_embedded_scene")
            return
        }
        loadEmbedded(formats, placement, scene, null, container, null, 0L, null, callback?.let { inFlight++; SingleShotCallback(it) })
    }

    /** Asks for an embedded ad of [formats] in [container]; the ad bound replaces the one shown. */
    fun loadEmbedded(
        formats: Set<AdFormat>, scene: String?, page: String?, slot: String?, container: ViewGroup,
        embedOptions: EmbedOptions?, timeoutMs: Long, template: AdConfig?, callback: AdCallback?,
    ) {
        embedded.requests[container] = EmbeddedRequest(formats, scene, page, slot, embedOptions, timeoutMs, template, callback)
        embedded.pending += container
        if (!fillEmbedded(container)) refresh(false)
    }

    fun releaseEmbedded(container: ViewGroup) {
        embedded.requests.remove(container)
        embedded.pending -= container
        embedded.refreshJobs.remove(container)?.cancel()
        container.removeAllViews()
        embedded.bound.remove(container)?.let(AdDestroyAction())
    }

    private fun isVisible(container: ViewGroup) = container.isShown

    private fun resolveTimeout(request: EmbeddedRequest) = request.timeoutMs

    private fun fillEmbedded(container: ViewGroup): Boolean {
        val request = embedded.requests[container] ?: return false
        if (container !in embedded.pending || !isReady() || !canRequestAds()) return false
        // a container in a dialog or sheet has the activity behind the dialog's theme wrapper
        val activity = generateSequence(container.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().firstOrNull() ?: return false
        val ad = select(request.formats)?.let { take(it, request.sceneId) } ?: return false
        embedded.pending -= container
        val format = ad.config.format
        val view = ad.ad.createView(activity, object : AdListener {
            override fun onImpression() {
                capper.recordImpression(format, true)
                trackerHolder.dispatchImpression(request.sceneId.orEmpty(), request.page, request.slot, null, ad.ad.platform.id, format)
                request.callback?.onStarted()
            }

            override fun onPaid(valueUsd: Double?, currency: String?) = paid(ad, request.sceneId, valueUsd, currency)

            override fun onClicked() {
                if (!clickLimiter.recordClick(config.global.adObjectClickCap, ad.ad)) capper.recordClick(format)
            }
        }, EmbeddedTemplate.bind(container, format))
        if (view == null) {
            AdDestroyAction()(ad)
            request.callback?.onFailed("bind_failed")
            return false
        }
        container.removeAllViews()
        embedded.bound.put(container, ad)?.let(AdDestroyAction())
        container.addView(view)
        AdLog.logger.info("embedded bound scene=${request.sceneId}, format=${format.key}, container=${container.javaClass.simpleName}")
        request.callback?.onFinished()
        val refreshMs = config.global.embedded.refreshMs
        if (refreshMs > 0 && request.callback != null) {
            val refresh = EmbeddedRefresh(refreshMs, container, request.sceneId, format, request.nativeTemplate, request.callback)
            embedded.refreshJobs.put(container, scope.launch { refresh.run() })?.cancel()
        }
        refresh(false)
        return true
    }


    /** The embedded requests by container, those still waiting for an ad, their refresh jobs and the ads bound. */
    internal class Embedded {
        val requests = ConcurrentHashMap<ViewGroup, EmbeddedRequest>()
        val pending: MutableSet<ViewGroup> = ConcurrentHashMap.newKeySet()
        val refreshJobs = ConcurrentHashMap<ViewGroup, Job>()
        val bound = ConcurrentHashMap<ViewGroup, CachedAd>()
    }

    /** Show requests that wait for the one on screen to finish. */
    private class PendingShows {
        val tasks = ArrayDeque<() -> Unit>()

        fun flush() {
            while (tasks.isNotEmpty()) tasks.removeFirst().invoke()
        }
    }

    private fun onLoadsSettled() = refresh(false)

    /** Reloads an embedded slot after [intervalMs] if the app is in the foreground and the container is visible. */
    private inner class EmbeddedRefresh(
        private val intervalMs: Long,
        private val container: ViewGroup,
        private val scene: String?,
        private val format: AdFormat,
        private val config: AdConfig?,
        private val callback: AdCallback,
    ) {
        suspend fun run() {
            delay(intervalMs)
            if (tracker.isForeground && isVisible(container)) {
                AdLog.logger.debug(
                    "embedded refresh firing scene=${scene ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())}, format=${format.wire}, intervalMs=$intervalMs",
                )
                val request = embedded.requests[container] ?: return
                loadEmbedded(
                    request.formats,
                    scene,
                    request.page,
                    request.slot,
                    container,
                    request.embedOptions,
                    resolveTimeout(request),
                    config,
                    callback,
                )
            } else {
                AdLog.logger.info(
                    "embedded refresh skipped scene=${scene ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())}, format=${format.wire}, foreground=${tracker.isForeground}, visible=${isVisible(container)}, adFreeMode=false",
                )
            }
        }
    }

    /** Wraps the engine-owned callback to release accounting and flush pending loads once. */
    internal inner class SingleShotCallback(
        private val delegate: AdCallback2,
    ) : AdCallback2 {
        private var finished = false

        override fun onStarted() {
            delegate.onStarted()
        }

        override fun onFinished() {
            if (finished) return
            finished = true
            inFlight--
            queue.flush()
            onLoadsSettled()
            delegate.onFinished()
        }

        override fun onFailed(message: String) {
            if (finished) return
            finished = true
            inFlight--
            queue.flush()
            onLoadsSettled()
            delegate.onFailed(message)
        }
    }

    // LoadListener: what the ad network reports besides the load results.
    override fun report(event: AdEventType, adUnitId: String) = AdLog.debug("platform event ${event.id} unit=$adUnitId")
    override fun reportEvent(event: AdEventType, adUnitId: String) = report(event, adUnitId)
    override fun trackRevenue(platform: AdEventType, format: AdFormat, adUnitId: String, source: String, revenue: Double) =
        AdLog.debug("revenue platform=${platform.id}, format=${format.key}, unit=$adUnitId, source=$source, value=$revenue")
    override fun onAdRevenue(adUnitId: String, ad: Any, value: com.google.android.libraries.ads.mobile.sdk.common.AdValue) =
        AdLog.debug("revenue unit=$adUnitId, micros=${value.valueMicros}, currency=${value.currencyCode}")

    companion object {
        /** How long a full-screen show may take before another may start. */
        const val SHOW_GUARD_MS = 60_000L
        /** After a full-screen ad closes, the ad on return to the foreground waits this long. */
        const val AFTER_SHOW_MS = 30_000L

        @JvmStatic
        fun impressionKey(placement: String, adType: String, scene: String) = "$placement|$adType|$scene"

        @JvmStatic
        fun unitKey(unit: AdUnitConfig) = "${unit.platform.id}:${unit.unitId}:${unit.name}"

        @JvmStatic
        fun describeError(error: Throwable) = error.javaClass.simpleName + ":" + (error.message ?: "")

        @JvmStatic
        fun applyConfig(engine: AdEngine, config: AdsConfig) {
            engine.config = config
            engine.refresh(false)
        }

        private fun unit(wait: Long) = AdUnitConfig(
            AdUnitConfig.DEFAULT_PLATFORM, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 100, 100, wait, true,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdLoadConditions(), null, FitMode.APPLICATION,
        )

        /**
         * The config in force until a provider's one is applied: the app's placement (its name is one of the hidden
         * strings) with the app-open, interstitial and native formats, one unit group per format and a rewarded group.
         */
        @JvmStatic
        fun defaultConfig(): AdsConfig {
            val placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val formats = setOf(AdFormat.OPEN, AdFormat.INTERSTITIAL, AdFormat.NATIVE)
            val global = GlobalConfig(
                adsEnabled = true, platformLoadTimeoutMs = 30_000L, cooldown = CooldownConfig(),
                fullscreenImpressionCap = 20, nativeImpressionCap = 50, clickCap = 10, adObjectClickCap = 3,
                pipIntervalMs = 0L, internalFullscreenIntervalMs = 30_000L, testInternalFullscreenIntervalMs = 10_000L,
                appSwitchFullscreenIntervalMs = 30_000L, testAppSwitchFullscreenIntervalMs = 10_000L,
                globalFullscreenIntervalMs = 0L, pageCoolingCount = 0, openSceneId = placement,
                maxFullLoad = TieredLoadLimit(1, 1, 1), maxNatLoad = TieredLoadLimit(1, 1, 1), manualNativePoolMax = 1,
                clickRefreshAfterReturn = false, embedded = EmbeddedConfig(), fullscreenNativeTemplateName = null,
            )
            val scene = SceneConfig(placement, formats, FullscreenNativeClose.DEFAULT, null, null, emptySet(), EmbeddedConfigOverride())
            val groups = listOf(
                AdGroupConfig(AdFormat.OPEN.key, AdFormat.OPEN, listOf(unit(12_000L)), GroupKind.DEFAULT),
                AdGroupConfig(AdFormat.INTERSTITIAL.key, AdFormat.INTERSTITIAL, listOf(unit(12_000L)), GroupKind.DEFAULT),
                AdGroupConfig(AdFormat.NATIVE.key, AdFormat.NATIVE, listOf(unit(0L)), GroupKind.NATIVE),
                AdGroupConfig(AdFormat.REWARDED.key, AdFormat.REWARDED, listOf(unit(0L)), GroupKind.DEFAULT),
            )
            return AdsConfig(global, mapOf(placement to scene), groups, emptyMap())
        }
    }
}
