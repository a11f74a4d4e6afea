/*
 * Passes each broadcast's action, possibly null, to the runtime's action handler. Only a null
 * context is dropped.
 */
package com.study.retention.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.RetentionRuntime

class RetentionIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        RetentionRuntime.onAction(context, intent?.action)
    }
}
