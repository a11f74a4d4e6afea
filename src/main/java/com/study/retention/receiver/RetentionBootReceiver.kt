/*
 * Forwards a boot-completed broadcast to the runtime and ignores other actions or a null context.
 */
package com.study.retention.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.RetentionRuntime

class RetentionBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            RetentionRuntime.onBootCompleted(context)
        }
    }
}
