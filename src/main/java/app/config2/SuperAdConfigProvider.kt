/*
 * Resolves a traffic type for one ad provider, serves a cached JSON config for it or fetches one
 * remotely, and publishes progress through the volatile state. start wires in the store and
 * callbacks, restores any cached config, and then starts the detector. Detector reports pass
 * through updateTrafficSource into update, which reads the cache or calls fetchRemote and the
 * subclass's fetch. Each cached or fetched JSON goes to restoreCallback together with a completion
 * handler, and applyRemoteConfig persists only remote configs. A generation counter drops results
 * from superseded resolutions, and completeInitial keeps only the first outcome for waiting
 * listeners.
 */
package app.config2

import android.app.Application
import androidx.camera.core.processing.p_2
import app.util.text.StringDecoder
import com.nornezo.lorvetix.AndroidApplication
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.ads.runtime.ShowSceneReference
import admodel.ConfigSource
import admodel.ConfigState
import adconfig.DeviceProfile
import admodel.ConfigTraffic
import admodel.FetchResult as FetchResultValue
import logging.AdLog

abstract class SuperAdConfigProvider(val provider: String) {

    /**
     * Implementations deliver one FetchResult through onResult. fetchRemote re-dispatches it onto
     * scope, so it may arrive on any thread. Exceptions thrown synchronously here are caught by
     * fetchRemote.
     */
    protected abstract fun fetch(
        application: Application,
        traffic: ConfigTraffic,
        deviceProfile: DeviceProfile,
        onResult: (FetchResult) -> Unit,
    )

    /**
     * Main.immediate runs result handling on the main thread without re-posting when already
     * there. SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var application: AndroidApplication? = null
        protected set
    var cacheStore: TrafficStore? = null
    /**
     * Set only in start. fetchRemote reads it before its try block, so update must not run before
     * start.
     */
    lateinit var deviceProfile: DeviceProfile
    var trafficDetector: p_2? = null
    /**
     * The last resolved traffic, which updateTrafficSource and update compare against each new
     * report.
     */
    var trafficSource: ConfigTraffic? = null
        protected set
    /**
     * JSON of the last remote config that restoreCallback applied successfully. An identical later
     * fetch skips restoreCallback and is persisted directly.
     */
    var lastRemoteJson: String? = null
        internal set
    /**
     * Volatile so readers on other threads see the latest value. Every change replaces the whole
     * value through copy.
     */
    @Volatile
    var state: ConfigState = ConfigState(
        loading = false,
        traffic = null,
        source = ConfigSource.DEFAULT,
        error = null,
    )
        internal set
    var restoreCallback: ShowSceneReference? = null
        protected set
    /**
     * Stays false until the first report passes updateTrafficSource, so that first report is never
     * filtered as unchanged.
     */
    var initialTrafficInitialized = false
        protected set
    var initialResult: FetchResultValue? = null
        protected set
    /**
     * One day each until start loads the stored values.
     */
    var activationSnapshot = AppUsageDays(activationDays = 1, usageDays = 1)
        internal set
    /**
     * Listeners waiting for the first outcome. completeInitial drains this list.
     */
    internal val initialCallbacks = ArrayList<(FetchResultValue) -> Unit>()

    // Bumped on every traffic resolution; async results from older generations are dropped.
    internal var generation = 0L

    /**
     * Only the first outcome counts: for example, an APPLIED that arrives after FETCH_FAILED
     * returns here unlogged and reaches no listener. The list is copied and cleared before the
     * calls, so each listener runs once.
     */
    internal fun completeInitial(result: FetchResultValue) {
        if (initialResult != null) {
            return
        }
        initialResult = result
        AdLog.info("config initial result provider=$provider, result=$result")
        initialCallbacks.toList().also { initialCallbacks.clear() }.forEach { callback -> callback(result) }
    }

    fun update(
        application: AndroidApplication,
        store: TrafficStore,
        traffic: ConfigTraffic,
        notifyDetected: Boolean
    ) {
        // sourceChanged and notifyDetected are only logged; the cache lookup and the fetch happen
        // regardless of their values.
        val sourceChanged = traffic != trafficSource
        val nGeneration = generation + 1
        // Example: update for traffic A sets generation 1 and starts a fetch. An update for
        // traffic B then sets generation 2, so A's result fails the generation check and is
        // dropped.
        generation = nGeneration
        trafficSource = traffic
        // loading stays true until a result handler or applyRemoteConfig clears it.
        state = state.copy(loading = true, traffic = traffic, error = null)
        AdLog.info("config traffic resolved provider=" + provider + ", traffic=" + traffic + ", sourceChanged=" + sourceChanged + ", notifyDetected=" + notifyDetected)
        store.readConfig(provider, traffic).also {
            if (it == null) {
                AdLog.info("config cache miss provider=" + provider + ", traffic=" + traffic)
                fetchRemote(application, store, traffic, nGeneration)
            } else {
                AdLog.info("config cache hit provider=" + provider + ", traffic=" + traffic + ", bytes=" + it.length)
                // On a cache hit, no remote fetch starts here. The cached JSON goes to
                // restoreCallback, and CacheHitCallback takes the completion-handler position,
                // carrying this generation, the traffic, the JSON, the store and the application.
                restoreCallback?.invoke(
                    it,
                    CacheHitCallback(
                        this,
                        nGeneration,
                        traffic,
                        it,
                        store,
                        application
                    )
                )
            }
        }
    }

    /**
     * Writes json under the key for this provider and traffic, records the traffic, and marks the
     * state REMOTE. It does no generation check itself; fetchRemote checks the generation before
     * calling it.
     */
    fun applyRemoteConfig(
        store: TrafficStore,
        traffic: ConfigTraffic,
        json: String
    ) {
        store.store.putString(TrafficStore.configKey(provider, traffic), json)
        store.saveTraffic(provider, traffic)
        state = state.copy(loading = false, source = ConfigSource.REMOTE, error = null)
        AdLog.info("config remote applied provider=" + provider + ", traffic=" + traffic + ", bytes=" + json.length)
        completeInitial(FetchResultValue.APPLIED)
    }

    internal fun fetchRemote(
        application: Application,
        store: TrafficStore,
        traffic: ConfigTraffic,
        generation: Long
    ) {
        AdLog.info("config fetch start provider=" + provider + ", traffic=" + traffic + ", deviceTier=" + deviceProfile.deviceTier)
        // Only failures to start fetch are caught here. Failures reported later arrive as
        // FetchResult.Failure.
        try {
            fetch(
                application,
                traffic,
                deviceProfile
            ) { result ->
                scope.launch {
                    // The generation parameter is the value captured when this fetch began. It is
                    // compared with the field, which any newer update or restore has already
                    // advanced.
                    if (this@SuperAdConfigProvider.generation != generation) {
                        AdLog.debug("config remote result ignored provider=" + provider + ", traffic=" + traffic + ", reason=stale_generation")
                        return@launch
                    }
                    when (result) {
                        is FetchResult.Failure -> {
                            AdLog.warn("config fetch failed provider=" + provider + ", traffic=" + traffic + ", reason=" + result.reason)
                            state = state.copy(loading = false, error = result.reason)
                            completeInitial(FetchResultValue.FETCH_FAILED)
                        }
                        is FetchResult.Success -> {
                            AdLog.info("config fetch result provider=" + provider + ", traffic=" + traffic + ", bytes=" + result.rawJson.length + ", changed=" + (result.rawJson != lastRemoteJson))
                            // lastRemoteJson starts null and changes only after a successful
                            // apply, so the first success always goes through restoreCallback.
                            if (result.rawJson == lastRemoteJson) {
                                applyRemoteConfig(store, traffic, result.rawJson)
                            } else {
                                // restoreCallback answers with success and a reason. The
                                // generation is checked again because another update may have run
                                // while it worked.
                                restoreCallback?.invoke(result.rawJson) { success, reason ->
                                    scope.launch {
                                        if (this@SuperAdConfigProvider.generation != generation) {
                                            AdLog.debug("config remote apply ignored provider=" + provider + ", traffic=" + traffic + ", reason=stale_generation")
                                            return@launch
                                        }
                                        if (success) {
                                            val json = result.rawJson
                                            lastRemoteJson = json
                                            applyRemoteConfig(store, traffic, json)
                                        } else {
                                            // Nothing is persisted and lastRemoteJson keeps its
                                            // old value, so the same JSON fetched again goes back
                                            // through restoreCallback.
                                            state = state.copy(loading = false, error = reason)
                                            completeInitial(FetchResultValue.APPLY_FAILED)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            val reason = "config_fetch_start_failed:" + (th.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            state = state.copy(loading = false, error = reason)
            completeInitial(FetchResultValue.FETCH_FAILED)
        }
    }

    sealed interface FetchResult {
        data class Success(val rawJson: String) : FetchResult
        data class Failure(val reason: String) : FetchResult
    }

    fun start(
        application: AndroidApplication,
        mmkv: MMKV,
        deviceProfile: DeviceProfile,
        restoreCallback: ShowSceneReference,
    ) {
        // Allows a single start, since application is non-null after the first call.
        check(this.application == null) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        this.application = application
        this.deviceProfile = deviceProfile
        val store = TrafficStore(mmkv)
        cacheStore = store
        activationSnapshot = store.getUsageDays()
        this.restoreCallback = restoreCallback
        val cachedTraffic = store.readTrafficType(provider)
        // A stored traffic type becomes trafficSource even when no cached config exists for it.
        // The first detector report still reaches update because initialTrafficInitialized is
        // false.
        cachedTraffic?.also { cachedTraffic ->
            trafficSource = cachedTraffic
            val cachedJson = store.readConfig(provider, cachedTraffic)
            cachedJson?.let { json ->
                val restoreGeneration = ++generation
                state = state.copy(loading = true, traffic = cachedTraffic, error = null)
                AdLog.info("config cache restore start provider=" + provider + ", traffic=" + cachedTraffic + ", bytes=" + json.length)
                this.restoreCallback?.invoke(
                    json,
                    CacheRestoreCallback(
                        this,
                        restoreGeneration,
                        cachedTraffic,
                        json,
                        store
                    )
                )
            }
        }
        AdLog.info("config provider start provider=" + provider + ", cachedTraffic=" + (trafficSource ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) + ", activationDays=" + activationSnapshot.activationDays + ", usageDays=" + activationSnapshot.usageDays)
        // trafficDetector must be assigned before start; without it, traffic resolution never
        // begins.
        val trafficDetector = trafficDetector
        if (trafficDetector == null) {
            AdLog.warn("traffic detector unavailable provider=" + provider)
            return
        }
        runCatching {
            AdLog.info("traffic detector start provider=" + provider)
            // Each detection is passed to updateTrafficSource, so every report goes through its
            // change filter.
            trafficDetector.b(application, this::updateTrafficSource)
        }.onFailure { th ->
            val reason = "traffic_detector_failed:" + (th.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            state = state.copy(loading = false, error = reason)
            AdLog.error("traffic detector failed provider=" + provider + ", reason=" + reason)
            completeInitial(FetchResultValue.DETECTOR_FAILED)
        }
    }

    /**
     * Work runs on scope, so reports from any thread are serialized on the main thread. Reports
     * that arrive before start are dropped because application and cacheStore are still null.
     */
    fun updateTrafficSource(traffic: ConfigTraffic) {
        scope.launch {
            val application = application ?: return@launch
            val store = cacheStore ?: return@launch
            val changed = traffic != trafficSource
            // Example: with cached traffic X, the first report of X still runs update, a second
            // report of X is ignored, and a report of Y runs update.
            if (initialTrafficInitialized && !changed) {
                AdLog.debug("traffic update ignored provider=" + provider + ", traffic=" + traffic.name + ", reason=unchanged")
                return@launch
            }
            initialTrafficInitialized = true
            update(application, store, traffic, true)
        }
    }

    private companion object {
        private val pattern = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
