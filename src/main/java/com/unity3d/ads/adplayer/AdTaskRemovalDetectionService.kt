package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Service that records when the app's task is removed, via [onTaskRemoved].
 */
class AdTaskRemovalDetectionService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        arm()
        // START_NOT_STICKY: if the system kills us, do not bring us back.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        markTaskRemoved()
        // The `taskRemovedDuringShow` flag survives service destruction because it is a static.
        stopSelf()
    }

    companion object {
        private val taskRemovedDuringShow = AtomicBoolean(false)

        /**
         * Starts the detection service.
         */
        fun start(context: Context) {
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        /**
         * Stops the detection service.
         */
        fun stop(context: Context) {
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        /**
         * Resets the removal flag. Called from `onStartCommand`.
         */
        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        /**
         * Returns `true` (and atomically clears the flag) if a task removal was observed.
         */
        fun consumeTaskRemoved(): Boolean = taskRemovedDuringShow.getAndSet(false)

        /** Sets the removed flag. Called from [onTaskRemoved]. */
        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }
    }
}
