/*
 * Background work that passes a heartbeat, with the application object, to the runtime controller
 * when the runtime is ready. A runtime that is not ready counts as success, and any exception asks
 * WorkManager to retry.
 */
package com.study.retention.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ForegroundTracker
import io.RetentionRuntime

class RetentionHeartbeatWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val context = applicationContext
        if (!RetentionRuntime.isReady(context)) return Result.success()
        return runCatching {
            if (RetentionRuntime.isReady(applicationContext)) {
                ForegroundTracker.foregroundCount.get()
                RetentionRuntime.controller?.onHeartbeat(RetentionRuntime.application)
            }
            Result.success()
        }.getOrElse {
            Result.retry()
        }
    }
}
