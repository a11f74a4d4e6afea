/*
 * Wraps a single AdEngine behind a process-wide object. init builds the engine on the main thread,
 * stores it in three fields, hooks activity and process lifecycle through applyConfig, starts the
 * config provider and passes on any traffic source set beforehand. The show, load and track entry
 * points wrap their arguments in task objects and send them through runOnMainThread, which runs
 * them inline on the main thread and posts them to mainHandler otherwise. Before init, instance is
 * null, so engine-backed calls do nothing or return defaults. Tasks given to enqueue wait in
 * consentWaiters until started is set or releaseConsentWaiters drains them.
 */
package com.soltanor.superad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.u_2
import app.ads.runtime.ActivityShowReference
import app.ads.runtime.AdLoadCallbackTask
import app.ads.runtime.AppLifecycleTracker
import app.ads.runtime.AutoOpenSuppression
import app.ads.runtime.ConsentDismissAction
import app.ads.runtime.ForegroundResumeObserver
import app.ads.runtime.ImpressionTrackTask
import runtime.IntegrationInstaller
import app.ads.runtime.LoadAdTask
import app.ads.runtime.ShowSceneReference
import adconfig.DeviceProfile
import app.config2.SuperAdConfigProvider
import app.config2.WaitForFirstResultJob
import app.util.text.StringDecoder
import com.applovin.impl.ha_2
import com.nornezo.lorvetix.AndroidApplication
import sdk.AdCallback
import com.nornezo.lib.util.AdTrackUtil
import com.tencent.mmkv.MMKV
import com.unity3d.ads.core.data.repository.b_2
import com.unity3d.services.core.di.ConsentFlowTask as m0_2
import ad.engine.AdEngine
import app.ads.CloudSelectCallback
import attribution.UserSource
import ads.events.AdAnalytics
import callbacks.EngineCallback
import coroutines.CoroutineLauncher
import results.ResultCallback
import sdk.AdCallback2
import sdk.AdSdkConfig
import adapi.AdLoadResult
import sdk.OptionalIntegration
import sdk.RewardedAdController
import logging.AdLog
import admodel.ConfigTraffic

/**
 * Static-style SuperAd API; the actual instance lives in AdEngine.
 */
public object SuperAd {

    /**
     * Overwritten from the config on every applyConfig call and copied into adActivityClass there.
     */
    @Volatile
    public var activityClass: Class<out Activity>? = null

    /**
     * Replaced as a whole by applyConfig, never merged with earlier placements.
     */
    @Volatile
    @JvmField
    public var placements: Set<String> = emptySet()

    /**
     * Elapsed-realtime deadline that isAdAvailable checks only while no engine exists; init hands
     * it to the engine as lastUsedElapsed and then zeroes it, so it is used once.
     */
    @Volatile
    @JvmField
    public var fallbackExpiry: Long = 0L

    /**
     * Traffic source held until init finds a started provider; it is cleared only after
     * updateTrafficSource returns without throwing.
     */
    @Volatile
    public var pendingListener: ConfigTraffic? = null

    /**
     * Reset to false at the start of init and set true only when a provider exists and its start
     * call did not throw.
     */
    @Volatile
    public var initialized: Boolean = false

    @Volatile
    public var configProvider: SuperAdConfigProvider? = null

    /**
     * A non-null value makes later init calls return at once, so the engine and its config are
     * built once.
     */
    @Volatile
    @JvmField
    public var instance: AdEngine? = null

    // Other names callers give the engine (set with it).
    @Volatile
    @JvmField
    public var engine: AdEngine? = null
    /**
     * Same engine as instance and engine, assigned in the same init step.
     */
    @Volatile
    @JvmField
    public var adEngine: AdEngine? = null
    /**
     * Points back at this object so callers can reach the members through a Companion field.
     */
    @JvmField
    public val Companion = this

    /** Set while the consent flow runs; a second request waits for its result. */
    @Volatile
    @JvmField
    public var loadFlag: Boolean = false

    /** Results of the consent flow for callers that asked while it ran. */
    private val consentWaiters = ArrayList<() -> Unit>()

    /** Set to let the next return to the foreground pass without the app-open ad. */
    @Volatile
    @JvmField
    public var skipNextForeground: Boolean = false

    /** Where the user came from; its name picks the config traffic. */
    @Volatile
    @JvmField
    public var userSource: UserSource = UserSource.UNKNOWN

    /**
     * When true, enqueue runs tasks right away instead of queuing them in consentWaiters.
     */
    @Volatile
    @JvmField
    public var started: Boolean = false

    @Volatile
    public var inForeground: Boolean = false

    @Volatile
    @JvmField
    public var currentActivity: Activity? = null

    /** Set while the app-open ad activity is up. */
    @Volatile
    @JvmField
    public var active: Boolean = false

    /**
     * Not volatile because only the synchronized applyConfig reads and writes it; it keeps the
     * lifecycle observers from being registered twice.
     */
    public var lifecycleHooked: Boolean = false

    @Volatile
    @JvmField
    public var excludedActivities: Set<Class<out Activity>> = emptySet()

    @Volatile
    @JvmField
    public var adActivityClass: Class<out Activity>? = null

    @Volatile
    public var enabled: Boolean = true

    /**
     * Bound to the main looper; runOnMainThread posts to it from other threads.
     */
    public val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    public fun init(application: AndroidApplication, config: AdSdkConfig, mmkvInstance: MMKV) {
        // Throws IllegalStateException when called off the main thread, before any state changes.
        ensureMainThread()
        if (instance != null) {
            return
        }
        AdLog.sink = config.logSink
        configProvider = config.configProvider
        val provider = config.configProvider
        initialized = false
        // The optional integration is set up only when the provider also implements
        // OptionalIntegration; a failure here is logged and init goes on.
        val floatProvider = provider as? OptionalIntegration
        if (floatProvider != null) {
            val bs = byteArrayOf()
            val bs2 = byteArrayOf()
            val step = StringDecoder.xorDecode(bs,bs2).toString()
            try {
                floatProvider.setup(application)
                config.optionalConfig?.let { optional ->
                    floatProvider.configure(optional.key, optional.extras)
                }
            } catch (throwable: Throwable) {
                // VirtualMachineError, such as OutOfMemoryError, is rethrown; every other
                // throwable is only logged with its step label.
                if (throwable is VirtualMachineError) {
                    throw throwable
                }
                AdLog.warn("superad optional integration failed step=$step")
            }
        }
        val deviceProfile = DeviceProfile.Loader.load(application)
        val bs = byteArrayOf()
        val bs2 = byteArrayOf()
        // The provider's own name is logged when there is a provider; otherwise a decoded fallback
        // is logged.
        val configProviderName = provider?.provider ?: StringDecoder.xorDecode(bs,bs2).toString()
        AdLog.info("superad init configProvider=$configProviderName, deviceTier=${deviceProfile.tier}")
        // Read and cleared here so the deadline moves into the engine and is not checked again by
        // isAdAvailable.
        val expiry = fallbackExpiry
        fallbackExpiry = 0L
        val bs3 = byteArrayOf()
        val bs4 = byteArrayOf()

        val decodeMethodName = StringDecoder.xorDecode(bs3,bs4).toString()
        val bs5 = byteArrayOf()
        val bs6 = byteArrayOf()
        val decodeClassName = StringDecoder.xorDecode(bs5,bs6).toString()
        // Function reference back into SuperAd, handed to the engine.
        val engine = AdEngine(
            app = application,
            config = config,
            device = deviceProfile,
            mmkvInstance = mmkvInstance,
            lastUsedElapsed = expiry,
            showSceneRef = ActivityShowReference(),
            clock = u_2(3),
        )
        // All three fields get the same engine; callers may use any of them.
        instance = engine
        this.engine = engine
        adEngine = engine
        AdAnalytics.init(application)
        // The tracker is attached after the engine exists, because trackerHolder belongs to it.
        instance?.trackerHolder?.tracker = AdTrackUtil()
        // Placements, activity classes and lifecycle hooks are set before the first refresh asks
        // the engine to load.
        applyConfig(application, config)
        engine.refresh(false)
        val bs7 = byteArrayOf()
        val bs8 = byteArrayOf()
        val installStep = StringDecoder.xorDecode(bs7,bs8).toString()
        try {
            // Installer failures are logged, not thrown, so the engine stays usable.
            IntegrationInstaller.install(application, mmkvInstance, ResultCallback(1))
        } catch (throwable: Throwable) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            AdLog.warn("superad optional integration failed step=$installStep")
        }
        provider?.let {
            // Launches a job in the provider's own scope that waits for the provider's first
            // result and passes it to the engine through EngineCallback.
            CoroutineLauncher.launch(it.scope, null, null, { WaitForFirstResultJob(it, EngineCallback(engine, 3)).run() }, 3)
        }
        // With a null provider, let returns null and null == true gives false. With a provider
        // whose start throws, the block returns false. Only a provider whose start succeeds sets
        // initialized to true.
        initialized = provider?.let { floatProvider ->
            var started = true
            val startStep = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()).toString()
            try {
                val bs9 = byteArrayOf()
                val bs10 = byteArrayOf()
                floatProvider.start(application, mmkvInstance, deviceProfile, ShowSceneReference(engine))
            } catch (tx6: Throwable) {
                if (tx6 is VirtualMachineError) {
                    throw tx6
                }
                started = false
                AdLog.warn("superad optional integration failed step=$startStep")
            }
            started
        } == true
        // A failure is reported only when a provider existed but did not start; having no provider
        // at all is not reported.
        if (provider != null && !initialized) {
            val bs11 = byteArrayOf()
            val bs12 = byteArrayOf()
            engine.reportConfigFailure(StringDecoder.xorDecode(bs11,bs12).toString())
        }
        // A traffic source that arrived before init is handed over once the provider has started.
        val pendingAdapter = pendingListener
        // The traffic source is passed on only to a provider that started; otherwise
        // pendingListener keeps it.
        if (pendingAdapter != null && provider != null && initialized) {
            val bs13 = byteArrayOf()
            val bs14 = byteArrayOf()
            val trafficStep = StringDecoder.xorDecode(bs13,bs14).toString()
            try {
                provider.updateTrafficSource(pendingAdapter)
            } catch (throwable: Throwable) {
                if (throwable is VirtualMachineError) {
                    throw throwable
                }
                AdLog.warn("superad optional integration failed step=$trafficStep")
                // Returns with pendingListener still set. The engine is already stored in
                // instance, so a later init call returns before reaching this point.
                return
            }
            pendingListener = null
        }
    }

    /**
     * Config fields are refreshed on each call, but the activity and process observers are
     * registered only the first time.
     */
    @Synchronized
    public fun applyConfig(application: AndroidApplication, config: AdSdkConfig) {
        placements = config.placements
        activityClass = config.activityClass
        adActivityClass = activityClass
        excludedActivities = config.excludedActivities
        if (lifecycleHooked) {
            return
        }
        lifecycleHooked = true
        application.registerActivityLifecycleCallbacks(AppLifecycleTracker())
        // The process-wide observer sees foreground changes for the whole app, not for single
        // activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundResumeObserver(application))
    }

    public fun showAd(
        context: LifecycleOwner,
        placement: String,
        bannerView: ViewGroup,
        channel: String,
        scene: String? = null,
        adCallback: AdCallback? = null) {
        // When no scene is given, the placement is used as the scene.
        runOnMainThread(LoadAdTask(context, placement, channel, scene ?: placement, bannerView, adCallback))
    }

    /** [showAd] with its defaults, under the name the page fragments call. */
    @JvmStatic
    public fun showAdWithDefaults(context: LifecycleOwner, placement: String, bannerView: ViewGroup, channel: String) =
        showAd(context, placement, bannerView, channel)

    @JvmStatic
    public fun trackEvent(placement: String, showMode: String, channel: String) {
        // Queued on the main thread like the other entry points, so callers may track from any
        // thread.
        runOnMainThread(ImpressionTrackTask(placement, showMode, channel))
    }

    @JvmStatic
    public fun notifyAdState(listener: ((Boolean) -> Unit)?, engine: AdEngine?, adEnabled: Boolean) {
        // The listener and engine are handed to ConsentDismissAction as given and may be null.
        runOnMainThread(ConsentDismissAction(listener, engine, adEnabled))
    }

    @JvmStatic
    public fun requestAd(placement: String, scene: String, channel: String, onResult: (Boolean) -> Any?) {
        // onResult gets the boolean outcome; whatever it returns is passed back as Any?.
        runOnMainThread(AdLoadCallbackTask(placement, scene, channel, onResult))
    }

    /**
     * Same call as requestAd under a second name.
     */
    @JvmStatic
    public fun m(placement: String, scene: String, channel: String, onResult: (Boolean) -> Any?) =
        requestAd(placement, scene, channel, onResult)

    /** Runs an ad [task] on the main thread. */
    @JvmStatic
    public fun runTask(task: () -> Any?) = runOnMainThread(task)

    /**
     * Same as runTask.
     */
    @JvmStatic
    public fun execute(task: () -> Any?) = runOnMainThread(task)

    /** Makes sure the started engine is loading what it lacks (a screen waiting for an ad calls it as it waits). */
    @JvmStatic
    public fun ensureInitialized() {
        // Does nothing before init because instance is still null.
        instance?.refresh(false)
    }

    public fun notifyPlacement(value: String) {
        runOnMainThread(b_2(value, 2))
    }

    public fun onConsentChanged(activity: Activity, callback: (Boolean) -> Unit) {
        runOnMainThread(m0_2(callback, activity, 2))
    }

    /** Runs [task] for [activity] on the main thread while the activity is still up. */
    public fun withActivity(activity: Activity, task: Runnable) {
        // The activity is checked when the task runs, not when it is posted, so a posted task is
        // skipped for an activity that has since finished or been destroyed.
        runOnMainThread { if (!activity.isFinishing && !activity.isDestroyed) task.run() }
    }

    public fun onSettingsChanged(controller: RewardedAdController) {
        // With no engine, or when showRewarded gives null, the controller's onFailed is called
        // instead.
        runOnMainThread { instance?.showRewarded(controller) ?: controller.onFailed(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) }
    }

    @JvmStatic
    public fun resetTimers() {
        // AutoOpenSuppression runs on the main thread like the other tasks.
        runOnMainThread(AutoOpenSuppression())
    }

    @JvmStatic
    public fun isAdAvailable(): Boolean {
        ensureMainThread()
        // Before init, only fallbackExpiry counts. For example, if fallbackExpiry is 9000 and the
        // elapsed realtime is 8000, the result is true.
        val activeEngine = instance ?: return fallbackExpiry > SystemClock.elapsedRealtime()
        val s = activeEngine.cooldownTimer
        // An expired deadline is cleared; true while it is still running.
        val available = synchronized(s) {
            // Uses the timer's own clock, not SystemClock. For example, with deadline 5000 and
            // clock 6000 the deadline is reset to 0 and this part gives false.
            if (s.deadline <= (s.clock.invoke() as Number).toLong()) {
                s.deadline = 0L
                return@synchronized false
            }
            return@synchronized true
        }
        // Even after the cooldown has expired, the result is true while the engine's blockedUntil
        // is still ahead of the elapsed realtime.
        return available || activeEngine.blockedUntil > SystemClock.elapsedRealtime()
    }

    @JvmStatic
    public fun runOnMainThread(loadCallbackTask: () -> Any?) {
        // On the main thread the task runs at once, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadCallbackTask()
            return
        }
        // From other threads the task runs later, in main-looper order, and its return value is
        // dropped.
        mainHandler.post(ha_2(loadCallbackTask, 2))
    }

    public fun ensureMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) }
    }

    /** Runs the consent flow on the current activity; [callback] hears whether ads may be requested. */
    public fun onConsentChanged(callback: CloudSelectCallback) {
        // With no current activity, the callback fails at once and no consent flow is started.
        val activity = currentActivity ?: return callback.onFailed(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        onConsentChanged(activity) { allowed ->
            if (allowed) callback.onAccepted() else callback.onFailed(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        }
    }

    /** Queues [task] until the running consent flow has its result; runs it at once when the flow is done. */
    @JvmStatic
    public fun enqueue(task: () -> Any?) {
        // started is read before the lock is taken; each queued entry wraps the task and drops its
        // result.
        if (started) runOnMainThread(task) else synchronized(consentWaiters) { consentWaiters.add { task() } }
    }

    internal fun releaseConsentWaiters() {
        // The list is copied and cleared under the lock, and the tasks run after it is released,
        // so a task can call enqueue again without blocking.
        val waiting = synchronized(consentWaiters) { consentWaiters.toList().also { consentWaiters.clear() } }
        // Drained tasks run on the thread that calls this method and are not posted to the main
        // thread.
        waiting.forEach { it() }
    }

    /** Before the app hands over to another app (share, pick, rate): the return is not met by the app-open ad. */
    /** The splash's view of its placement: the ready ad, or whether waiting on may still bring one. */
    @JvmStatic
    public fun loadResult(placement: String): AdLoadResult =
        instance?.loadResult(placement) ?: AdLoadResult(emptyList(), null, placement, null, false)

    /** True when the return to the foreground only loads (the app-open ad is suppressed or cooling down). */
    @JvmStatic
    public fun shouldLoad(): Boolean = instance?.autoOpenSuppression?.isActive() == true || isAdAvailable()

    /** Loads what is missing, then runs [then]. */
    @JvmStatic
    public fun load(then: () -> Any?) {
        // then runs right after refresh, on the calling thread, whether or not anything loaded,
        // and also before init.
        instance?.refresh(false)
        then()
    }

    /**
     * Same as resetTimers, under the name used before handing over to another app.
     */
    @JvmStatic
    public fun beforeExternalAction() = resetTimers()

    @JvmStatic
    public fun o() = resetTimers()

    /**
     * Turns AdCallback2 events into a boolean callback: success gives true, failure gives false,
     * the start event is ignored and the error message is dropped.
     */
    public class BooleanCallbackAdapter(public val callback: ((Boolean) -> Any?)) : AdCallback2 {
        override fun onAdStarted() {
        }

        override fun onSuccess() {
            callback(true)
        }

        override fun onFailed(errorMessage: String) {
            callback(false)
        }
    }
}
