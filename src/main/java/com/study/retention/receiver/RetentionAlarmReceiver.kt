/*
 * Handles an alarm broadcast by trying up to three kinds of notification in a fixed order, where
 * each stage runs only if the one before it returned false. The stages are a first-time threat, a
 * return-after-away threat and a long-display item. If all three return false, it posts the
 * controller's default alarm notification. It then schedules the next alarm, unless it returned
 * early.
 */
package com.study.retention.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.ForegroundTracker
import io.RetentionRuntime
import core.TriggerType

class RetentionAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val appContext = context ?: return
        // Returning here also skips scheduleAlarm at the end, so this call sets no next alarm.
        if (!RetentionRuntime.isReady(appContext)) return
        val threatTriggered = RetentionRuntime.controller?.let { manager ->
            val store = manager.store
            val policy = manager.config.policy.threat
            if (!policy.enabled) return@let false
            val firstOpen = store.prefs().getLong(0L, "first_open_at")
            // Until the "first_threat_shown" key exists, only this branch can fire. Once the key
            // exists, this branch always yields false and the return branch below becomes
            // possible.
            if (firstOpen <= 0L || store.prefs().contains("first_threat_shown")) return@let false
            val delta = System.currentTimeMillis() - firstOpen
            // Integer division truncates. For example, a first open 10 minutes ago gives 600000
            // ms, which is 600 s, so it fires when the threshold is 600 or less.
            if (delta / 1000L >= policy.firstTimeThresholdSeconds) {
                RetentionRuntime.controller?.showThreatNotification()
                true
            } else false
        } ?: false
        if (!threatTriggered) {
            val returnTriggered = RetentionRuntime.controller?.let { manager ->
                val store = manager.store
                val policy = manager.config.policy.threat
                if (!policy.enabled || !store.prefs().contains("first_threat_shown")) return@let false
                val lastActive = store.prefs().getLong(0L, "last_active_at")
                // A zero or missing last-active time never triggers a return notification.
                if (lastActive <= 0L) return@let false
                val delta = System.currentTimeMillis() - lastActive
                if (delta / 1000L >= policy.returnAfterAwaySeconds) {
                    RetentionRuntime.controller?.showThreatNotification()
                    true
                } else false
            } ?: false
            if (!returnTriggered) {
                val longDisplayTriggered = RetentionRuntime.controller?.let { manager ->
                    val policy = manager.config.policy.longDisplay
                    if (!policy.enabled) return@let false
                    val lastShown = manager.store.prefs().getLong(0L, "long_display_last_shown_at")
                    // A value of 0 means never shown. With a 3600 s interval and a last showing 30
                    // minutes ago, 1800 < 3600, so this returns false and the fallback below runs.
                    if (lastShown > 0L && (System.currentTimeMillis() - lastShown) / 1000L < policy.minIntervalSeconds) {
                        return@let false
                    }
                    // Every path from here reaches the true at the end, even when nothing is
                    // posted. That includes notifications off, quiet hours, shouldShow false, or
                    // the app being in the foreground.
                    val candidate = RetentionRuntime.controller
                    if (candidate != null) {
                        val store = candidate.store
                        val currentConfig = candidate.config
                        val currentPolicy = currentConfig.policy
                        if (candidate.areNotificationsEnabled() && !candidate.isQuietHours()) {
                            candidate.isConfigEnabled()
                            if (candidate.shouldShow(
                                    TriggerType.ALARM,
                                    candidate.getRuleFor(TriggerType.ALARM)
                                )) {
                                val maxDaily = currentPolicy.longDisplay.maxDailyCount
                                val eligible = currentConfig.reminders.items.filter { entry -> entry.priority >= maxDaily }
                                // If no item has a priority at or above maxDailyCount, the next
                                // entry from the controller is used instead. If both are null, the
                                // block yields true without posting.
                                val picked = (if (eligible.isEmpty()) null else eligible[store.nextIndex(eligible.size)])
                                    ?: candidate.pickNextEntry()
                                    ?: return@let true
                                // Only post while no activity of the app is in the foreground
                                if (ForegroundTracker.foregroundCount.get() <= 0) {
                                    // This is always true for items from the eligible list. It can
                                    // be false for an entry from pickNextEntry.
                                    val countDaily = picked.priority >= currentPolicy.longDisplay.maxDailyCount
                                    // A failure in showItem skips record, and the exception does
                                    // not stop the rescheduling below.
                                    runCatching {
                                        candidate.notifier.showItem(picked, TriggerType.ALARM)
                                        store.record(TriggerType.ALARM, countDaily)
                                    }
                                }
                            }
                        }
                    }
                    true
                } ?: false
                if (!longDisplayTriggered) {
                    RetentionRuntime.controller?.showNotification(TriggerType.ALARM)
                }
            }
        }
        RetentionRuntime.controller?.scheduleAlarm()
    }
}
