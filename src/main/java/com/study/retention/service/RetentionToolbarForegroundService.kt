/*
 * Runs a foreground service that shows a toolbar notification built from up to four configured
 * toolbar items. Both onCreate and each start command rebuild the notification. START_STICKY asks
 * the system to recreate the service, and removing the task starts it again. With no engine config
 * or no items, the service stops itself.
 */
package com.study.retention.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.widget.i1_2
import com.google.firebase.analytics.FirebaseAnalytics
import core.ItemAdapter
import io.RetentionRuntime

class RetentionToolbarForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        showToolbarNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showToolbarNotification()
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        val restart = Intent(applicationContext, RetentionToolbarForegroundService::class.java)
        applicationContext.startForegroundService(restart)
    }

    fun showToolbarNotification() {
        val config = RetentionRuntime.engine
        if (config == null) {
            stopSelf()
            return
        }
        val items = config.toolbar.items.take(4)
        if (items.isEmpty()) {
            items.size
            stopSelf()
            return
        }
        val manager = ItemAdapter(applicationContext, config)
        manager.ensureChannels()
        val notification = manager.buildToolbarNotification(items)
        // An exception from the foreground start or from the analytics log lands in onFailure.
        // That posts the items as an ordinary notification and stops the service.
        runCatching {
            // From API 34 on, a separate call puts the service in the foreground.
            if (Build.VERSION.SDK_INT >= 34) {
                i1_2.d(this, notification)
            } else {
                startForeground(105031, notification)
            }
            FirebaseAnalytics.getInstance(applicationContext).logEvent("retention", Bundle().apply {
                putString("name", "toolbar_foreground_notification")
            })
        }.onFailure {
            // Fall back to a plain notification when the foreground start fails
            runCatching { ItemAdapter(applicationContext, config).notifyToolbar(items) }.onSuccess {
                items.size
            }
            stopSelf()
        }
    }
}
