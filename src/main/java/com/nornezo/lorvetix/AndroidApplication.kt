package com.nornezo.lorvetix

import android.app.Application
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.ScanService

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
    }

    companion object {
        @JvmField
        var instance: AndroidApplication? = null

        /** Set once the splash has run its start-up work; a screen restored without it restarts the app. */
        @JvmField
        var initialized = false
    }
}
