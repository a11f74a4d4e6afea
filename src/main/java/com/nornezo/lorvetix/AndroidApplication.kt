package com.nornezo.lorvetix

import android.app.Application
import app.badge.BadgeManager
import app.home.TabRetentionSetup
import attribution.AdRevenueTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.activity.SplashActivity
import com.nornezo.lorvetix.activity.WelcomeBackActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.soltanor.superad.SuperAd
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import sdk.AdSdkConfig

/**
 * The app's Application: keeps the instance for code without a Context and sets up the app-wide services.
 */
class AndroidApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        KV.initializeLocalKV(this)
        MiscUtil.init(this)
        ScanService.init(this)
        // EventBus's default bus outlives an Application in one process (tests start it again)
        if (!EventBus.getDefault().isRegistered(BadgeManager)) EventBus.getDefault().register(BadgeManager)
        AdRevenueTracker.application = this
        AdRevenueTracker.mmkv = MMKV.mmkvWithID("attribution", null)
        AdRevenueTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val ads = AdSdkConfig(
            configProvider = DefaultRemoteConfigProvider(),
            activityClass = WelcomeBackActivity::class.java,
            excludedActivities = setOf(SplashActivity::class.java, WelcomeBackActivity::class.java)
        )
        SuperAd.init(this, ads, MMKV.mmkvWithID("superad", null))
        TabRetentionSetup.initialize(this)
    }

    companion object {
        @JvmField
        var instance: AndroidApplication? = null

        /** Set once the splash has run its start-up work; a screen restored without it restarts the app. */
        @JvmField
        var initialized = false
    }
}
