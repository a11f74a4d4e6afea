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
import com.nornezo.lorvetix.activity.SelectAppLangActivity
import com.nornezo.lib.util.AdTrackUtil
import com.tencent.mmkv.MMKV
import com.unity3d.ads.core.data.repository.b_2
import com.unity3d.ads.core.domain.f
import com.unity3d.services.core.di.m0_2
import com.unity3d.services.core.di.m3_2
import core.AdEngine
import ads.events.AdAnalytics
import callbacks.EngineCallback
import coroutines.CoroutineLauncher
import results.ResultCallback
import sdk.AdCallback2
import sdk.AdSdkConfig
import sdk.ConfigTraffic
import sdk.ConsentChangeListener
import sdk.OptionalIntegration
import sdk.RewardedAdController
import logging.AdLog

/**
 * Static-style SuperAd API; the actual instance lives in AdEngine.
 */
public object SuperAd {

    @Volatile
    public var activityClass: Class<out Activity>? = null

    @Volatile
    public var placements: Set<String> = emptySet()

    @Volatile
    public var fallbackExpiry: Long = 0L

    @Volatile
    public var pendingListener: ConfigTraffic? = null

    @Volatile
    public var initialized: Boolean = false

    @Volatile
    public var configProvider: SuperAdConfigProvider? = null

    @Volatile
    public var instance: AdEngine? = null

    @Volatile
    public var started: Boolean = false

    @Volatile
    public var inForeground: Boolean = false

    @Volatile
    public var currentActivity: Activity? = null

    @Volatile
    public var active: Boolean = false

    public var lifecycleHooked: Boolean = false

    @Volatile
    public var excludedActivities: Set<Class<out Activity>> = emptySet()

    @Volatile
    public var enabled: Boolean = true

    public val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    public fun init(application: AndroidApplication, config: AdSdkConfig, mmkvInstance: MMKV) {
        ensureMainThread()
        if (instance != null) {
            return
        }
        AdLog.sink = config.logSink
        configProvider = config.configProvider
        val provider = config.configProvider
        initialized = false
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
                if (throwable is VirtualMachineError) {
                    throw throwable
                }
                AdLog.warn("superad optional integration failed step=$step")
            }
        }
        val deviceProfile = DeviceProfile.Loader.load(application)
        val bs = byteArrayOf()
        val bs2 = byteArrayOf()
        val configProviderName = provider?.provider ?: StringDecoder.xorDecode(bs,bs2).toString()
        AdLog.info("superad init configProvider=$configProviderName, deviceTier=${deviceProfile.tier}")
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
            showSceneRef = ActivityShowReference(1, this, SuperAd::class.java, decodeMethodName, decodeClassName, 0),
            clock = u_2(3),
        )
        instance = engine
        AdAnalytics.init(application)
        instance?.trackerHolder?.tracker = AdTrackUtil()
        applyConfig(application, config)
        engine.refresh(false)
        val bs7 = byteArrayOf()
        val bs8 = byteArrayOf()
        val installStep = StringDecoder.xorDecode(bs7,bs8).toString()
        try {
            IntegrationInstaller.install(application, mmkvInstance, ResultCallback(1))
        } catch (throwable: Throwable) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            AdLog.warn("superad optional integration failed step=$installStep")
        }
        provider?.let {
            CoroutineLauncher.launch(it.scope, null, null, WaitForFirstResultJob(it, EngineCallback(engine, 3), null), 3)
        }
        initialized = provider?.let { floatProvider ->
            var started = true
            val startStep = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()).toString()
            try {
                val bs9 = byteArrayOf()
                val bs10 = byteArrayOf()
                floatProvider.start(application, mmkvInstance, deviceProfile, ShowSceneReference(2, engine, AdEngine::class.java, StringDecoder.xorDecode(bs9,bs10).toString(), StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()).toString(), 0))
            } catch (tx6: Throwable) {
                if (tx6 is VirtualMachineError) {
                    throw tx6
                }
                started = false
                AdLog.warn("superad optional integration failed step=$startStep")
            }
            started
        } == true
        if (provider != null && !initialized) {
            val bs11 = byteArrayOf()
            val bs12 = byteArrayOf()
            engine.reportConfigFailure(StringDecoder.xorDecode(bs11,bs12).toString())
        }
        // A traffic source that arrived before init is handed over once the provider has started.
        val pendingAdapter = pendingListener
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
                return
            }
            pendingListener = null
        }
    }

    @Synchronized
    public fun applyConfig(application: AndroidApplication, config: AdSdkConfig) {
        placements = config.placements
        activityClass = config.activityClass
        excludedActivities = config.excludedActivities
        if (lifecycleHooked) {
            return
        }
        lifecycleHooked = true
        application.registerActivityLifecycleCallbacks(AppLifecycleTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundResumeObserver(application))
    }

    public fun showAd(
        context: LifecycleOwner,
        placement: String,
        bannerView: ViewGroup,
        channel: String,
        scene: String? = null,
        adCallback: SelectAppLangActivity.AdShowCallback? = null) {
        runOnMainThread(LoadAdTask(context, placement, channel, scene, bannerView, adCallback))
    }

    @JvmStatic
    public fun trackEvent(placement: String, showMode: String, channel: String) {
        runOnMainThread(ImpressionTrackTask(placement, showMode, channel))
    }

    public fun notifyAdState(listener: ((Boolean) -> Unit)?, engine: AdEngine, adEnabled: Boolean) {
        runOnMainThread(ConsentDismissAction(listener, engine, adEnabled))
    }

    @JvmStatic
    public fun requestAd(placement: String, scene: String, channel: String, onResult: (Boolean) -> Unit) {
        runOnMainThread(AdLoadCallbackTask(placement, scene, channel, onResult))
    }

    public fun notifyPlacement(value: String) {
        runOnMainThread(b_2(value, 2))
    }

    public fun onConsentChanged(activity: Activity, callback: (Boolean) -> Unit) {
        runOnMainThread(m0_2(callback, activity, 2))
    }

    public fun withActivity(listener: ConsentChangeListener) {
        runOnMainThread(m3_2(listener, 2))
    }

    public fun onSettingsChanged(controller: RewardedAdController) {
        runOnMainThread(f(controller, 2))
    }

    @JvmStatic
    public fun resetTimers() {
        runOnMainThread(AutoOpenSuppression())
    }

    @JvmStatic
    public fun isAdAvailable(): Boolean {
        ensureMainThread()
        val activeEngine = instance ?: return fallbackExpiry > SystemClock.elapsedRealtime()
        val s = activeEngine.cooldownTimer
        // An expired deadline is cleared; true while it is still running.
        val available = synchronized(s) {
            if (s.deadline <= (s.clock.invoke() as Number).toLong()) {
                s.deadline = 0L
                return@synchronized false
            }
            return@synchronized true
        }
        return available || activeEngine.blockedUntil > SystemClock.elapsedRealtime()
    }

    public fun runOnMainThread(loadCallbackTask: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadCallbackTask()
            return
        }
        mainHandler.post(ha_2(loadCallbackTask, 2))
    }

    public fun ensureMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) }
    }

    public class BooleanCallbackAdapter(public val callback: ((Boolean) -> Unit)) : AdCallback2 {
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
