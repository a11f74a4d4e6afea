package io

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import app.config.RetentionOptions
import com.study.retention.receiver.RetentionIntentReceiver
import com.study.retention.service.RetentionToolbarForegroundService
import core.TriggerType

/** The retention part's running state, set by RetentionBootstrap, and the joins of its receivers and service. */
object RetentionRuntime {
    @Volatile
    var initialized = false
    lateinit var application: Application
    lateinit var store: RetentionStore
    var engine: RetentionOptions? = null
    internal lateinit var controller: RetentionScheduler
    var monitorThread: HandlerThread? = null
    var monitorHandler: Handler? = null
    var monitoring = false
    var pendingTask: MonitorTask? = null

    fun isReady(context: Context): Boolean = initialized

    /** Screen off, unlock and charging reach only a receiver registered at run time. */
    fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_POWER_CONNECTED)
        }
        ContextCompat.registerReceiver(application, RetentionIntentReceiver(), filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun onAction(context: Context, action: String?) {
        if (!isReady(context)) return
        val trigger = when (action) {
            Intent.ACTION_SCREEN_OFF -> TriggerType.SCREEN_OFF
            Intent.ACTION_USER_PRESENT -> TriggerType.UNLOCK
            Intent.ACTION_POWER_CONNECTED -> TriggerType.CHARGING
            else -> return
        }
        controller.showNotification(trigger)
    }

    /** After a restart of the device the alarm and the heartbeat work are set again. */
    fun onBootCompleted(context: Context) {
        if (!isReady(context)) return
        controller.scheduleAlarm()
        WorkScheduler.schedule(application, engine ?: return)
        controller.showNotification(TriggerType.BOOT)
    }

    fun startToolbarService() {
        ContextCompat.startForegroundService(application, Intent(application, RetentionToolbarForegroundService::class.java))
    }
}
