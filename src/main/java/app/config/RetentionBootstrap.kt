/*
 * Runs one-time setup of the shared RetentionRuntime state under a lock. It stores the
 * application, store and options, records the first-open time, builds the scheduler and schedules
 * its alarm, starts a background handler thread, registers lifecycle tracking and a receiver, and
 * schedules background work. The initialized flag is set only after these steps, so later calls
 * return early. Last, it replaces any pending MonitorTask with a new one posted to the background
 * handler.
 */
package app.config

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.nornezo.lorvetix.AndroidApplication
import io.ForegroundTracker
import io.MonitorTask
import io.RetentionRuntime
import io.RetentionScheduler
import io.RetentionStore
import io.WorkScheduler

object RetentionBootstrap {
    @JvmStatic
    fun initialize(context: AndroidApplication, options: RetentionOptions) {
        // Locking on RetentionRuntime makes concurrent callers wait, so only one of them runs
        // setup.
        synchronized(RetentionRuntime) {
            if (RetentionRuntime.initialized) {
                return
            }

            // If the context is not an Application, this returns without setting initialized, so a
            // later call can try again.
            val applicationContext = context.applicationContext as? Application ?: return
            RetentionRuntime.application = applicationContext
            RetentionRuntime.store = RetentionStore(applicationContext)

            // Record the first launch time only once
            RetentionRuntime.store.preferences().read(0L, "first_open_at").takeIf { it == 0L }?.let {
                RetentionRuntime.store.preferences().write(System.currentTimeMillis(), "first_open_at")
            }
            RetentionRuntime.engine = options

            RetentionRuntime.controller = RetentionScheduler(
                applicationContext,
                options,
                RetentionRuntime.store
            )
            RetentionRuntime.controller.scheduleAlarm()

            // The handler thread is created at most once, and its Handler runs posted tasks on
            // that thread's looper rather than the main thread.
            if (RetentionRuntime.monitorThread == null) {
                RetentionRuntime.monitorThread = HandlerThread("retention-runtime").apply {
                    start()
                    RetentionRuntime.monitorHandler = Handler(looper)
                }
            }
            // The monitoring flag keeps ForegroundTracker from being registered twice.
            if (!RetentionRuntime.monitoring) {
                RetentionRuntime.application.registerActivityLifecycleCallbacks(ForegroundTracker.instance)
                RetentionRuntime.monitoring = true
            }
            RetentionRuntime.registerReceiver()
            val toolbarCount = options.toolbar.items?.size ?: 0
            val itemCount = options.reminders.items?.size ?: 0
            val bucketCount = options.reminders.bucketOrder.toString()
            WorkScheduler.schedule(applicationContext, options)
            RetentionRuntime.initialized = true
            // Replace any pending monitor task with a fresh one, run after a short delay
            RetentionRuntime.monitorHandler?.let { handler ->
                RetentionRuntime.pendingTask?.let { handler.removeCallbacks(it) }
                RetentionRuntime.pendingTask = MonitorTask().also {
                    handler.postDelayed(it, 3 * 1000L)
                }
            }
        }
    }
}
