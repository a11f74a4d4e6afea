/*
 * Decides whether and which reminder notification to post, keeps a toolbar notification matching
 * the configuration, and books the next alarm. Both show paths run the same gates in order:
 * notification permission, quiet hours, config switch, then the per-trigger interval and daily
 * limit in shouldShow. Only after that is an item chosen and passed to notifier. Counters, cursors
 * and timestamps are read and written through store.storage(). The threat path picks an item at
 * random, while the regular path goes through pickNextEntry and the long-display cap.
 */
package io

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.study.retention.receiver.RetentionAlarmReceiver
import core.ItemAdapter
import core.TriggerType
import app.config.RetentionItem
import app.config.RetentionOptions
import app.config.TriggerPolicyOptions
import java.util.Calendar

internal class RetentionScheduler(
    private val application: Application,
    val config: RetentionOptions,
    val store: RetentionStore
    ,
) {
    /**
     * Built from the same application and config as this scheduler, and used for both reminder
     * notifications and the toolbar.
     */
    val notifier = ItemAdapter(application, config)

    fun isConfigEnabled(): Boolean {
        config.policy.globalCooldown.enabled
        return true
    }

    fun showThreatNotification() {
        // Cheap device and clock checks run first, so a blocked call touches no stored counters.
        if (!areNotificationsEnabled() || isQuietHours()) return
        if (!isConfigEnabled()) return
        if (!shouldShow(TriggerType.THREAT, getRuleFor(TriggerType.THREAT))) return

        val list = config.reminders.threatItems
        // Uniform random pick over threatItems; an empty list gives null.
        val candidate = if (list.isEmpty()) null else list[store.randomIndex(list.size)]
        runCatching {
            // runCatching is inline, so `return` here leaves showThreatNotification itself when
            // there is no candidate. If show throws, nothing below is recorded.
            notifier.show(candidate ?: return, TriggerType.THREAT)
            store.recordShown(TriggerType.THREAT, promoteToLongDisplay = false)
            store.storage().putLong(System.currentTimeMillis(), "last_threat_shown_at")
            // The first-shown flag is written only once; later calls find it true and skip the
            // write.
            val isFirst = !store.storage().getBoolean("first_threat_shown")
            if (isFirst) store.storage().putBoolean("first_threat_shown", true)
        }
    }

    fun showNotification(trigger: TriggerType) {
        val rule = config.policy
        if (!areNotificationsEnabled() || isQuietHours()) return
        if (!isConfigEnabled()) return
        if (!shouldShow(trigger, getRuleFor(trigger))) return

        val list = config.reminders.items
        // 只选一条卡片。优先选择当前未达到高频展示阈值、或高频保护未开启的卡片。
        val chosen = if (list.isEmpty()) null else {
            val long = rule.longDisplay
            val threshold = long.refreshCountThreshold
            val maxDaily = long.maxDailyCount
            val protectEnabled = long.enabled
            val stableList = list
            var picked: RetentionItem? = null
            var attempts = 0
            // Tries at most list.size candidates. Each pickNextEntry call advances the persisted
            // cursors, even when its candidate is then skipped.
            while (attempts < stableList.size) {
                val cand = pickNextEntry() ?: break
                // Example: threshold 5, maxDaily 2, candidate priority 7 and count_long_display
                // already 2 means the candidate is skipped. Priority 4 is taken without checking
                // the cap.
                if (protectEnabled && cand.priority >= threshold) {
                    store.refreshDailyCounters()
                    if (store.storage().getInt(0, "count_long_display") >= maxDaily) {
                        attempts++
                        continue
                    }
                }
                picked = cand
                break
            }
            picked
        }

        if (chosen != null) {
            // 应用在前台时跳过本轮
            if (ForegroundTracker.startedActivities.get() > 0) return
            // Uses the same threshold as the cap check, so the count behind the cap is updated
            // through recordShown only for items at or above it.
            val isLong = chosen.priority >= rule.longDisplay.refreshCountThreshold
            runCatching {
                notifier.show(chosen, trigger)
                store.recordShown(trigger, promoteToLongDisplay = isLong)
            }
        }
    }

    fun areNotificationsEnabled(): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            application.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else NotificationManagerCompat.from(application).areNotificationsEnabled()

    fun isQuietHours(): Boolean {
        if (config.policy.quietHours == null) return false
        val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The window is fixed whenever quietHours is set. Hour 23 and hour 6 are quiet; hour 7 is
        // not.
        return h >= 23 || h < 7
    }

    /**
     * 挑选下一条卡片。
     *   - 没 bucketOrder：随机选取
     *   - 有 bucketOrder：按 bucketOrder 顺序循环切换 slot，
     *     游标 + 每盆独立轮询 cursor 持久化
     */
    fun pickNextEntry(): RetentionItem? {
        val reminders = config.reminders
        if (reminders.items.isEmpty()) return null

        val order = reminders.bucketOrder
        if (order.isEmpty()) return reminders.items[store.randomIndex(reminders.items.size)].also { it.id }

        val cycle = order.size.takeIf { it > 0 } ?: return null
        // With nothing stored, the default -1 makes the first cursor 0. It is saved at once, so it
        // advances even if no slot has items.
        val cursor = ((store.storage().getInt(-1, "bucket_cursor") + 1) % cycle).also {
            store.storage().putInt(it, "bucket_cursor")
        }

        // 找到当前游标命中的 slot 是否有卡片
        for (offset in 0 until cycle) {
            // Example: order [A, B, C] with cursor 0. If A has no items, B at index 1 is used and
            // 1 is stored, so the next call starts at C.
            val slotIdx = (cursor + offset) % order.size
            val targetSlot = order[slotIdx]
            val pool = reminders.items.filter { it.bucket == targetSlot }
            if (pool.isEmpty()) continue

            // 记录"下一盆起点"
            store.storage().putInt(slotIdx, "bucket_cursor")
            // 每盆独立轮询：存 per-slot cursor
            val key = "bucket_rotation_$targetSlot"
            val lastIdx = store.storage().getInt(0, key)
            // Per-slot round robin: with a pool of 2, stored 0 returns pool[0] and saves 1, then
            // pool[1] and saves 0.
            store.storage().putInt(((lastIdx + 1) % pool.size), key)
            // coerceAtMost keeps the index in range when a pool has shrunk below a stored
            // position.
            return (pool[lastIdx.coerceAtMost(pool.size - 1)])
        }
        return null
    }

    fun shouldShow(trigger: TriggerType, rule: TriggerPolicyOptions): Boolean {
        val key = trigger.key
        if (!rule.enabled) return false

        val lastShownAt = store.storage().getLong(0L, "last_$key")
        // A value of zero or less disables the interval. With 60 seconds, a call 59 s after
        // lastShownAt is refused.
        val intervalOk = rule.intervalSeconds <= 0 ||
                (System.currentTimeMillis() - lastShownAt) >= (rule.intervalSeconds * 1000L)

        store.refreshDailyCounters()
        val count = store.storage().getInt(0, "count_$key")
        // A dailyLimit of zero or less means no cap. With limit 3, a count of 3 blocks and a count
        // of 2 passes.
        val dailyOk = !(rule.dailyLimit in 1..count)

        return intervalOk && dailyOk
    }

    fun getRuleFor(trigger: TriggerType): TriggerPolicyOptions =
        when (trigger) {
            TriggerType.ALARM -> config.policy.alarm
            TriggerType.BOOT -> config.policy.boot
            TriggerType.APP_BACKGROUND -> config.policy.appBackground
            TriggerType.SCREEN_OFF -> config.policy.screenOff
            TriggerType.UNLOCK -> config.policy.unlock
            TriggerType.CHARGING -> config.policy.charging
            TriggerType.PACKAGE_REPLACED -> config.policy.packageReplaced
            TriggerType.THREAT -> {
                val t = config.policy.threat
                // Only enabled, intervalSeconds and dailyLimit are copied from the threat
                // settings; any other fields keep their constructor defaults.
                TriggerPolicyOptions(
                    enabled = t.enabled,
                    intervalSeconds = t.intervalSeconds,
                    dailyLimit = t.dailyLimit
                )
            }
        }

    /** The heartbeat work's report: the toolbar notification is put up again (or taken down without permission). */
    fun onHeartbeat(context: Context) = cancelNotification(context)

    fun cancelNotification(context: Context) {
        val hasPermission = areNotificationsEnabled()
        val resId = config.toolbar
        // An empty toolbar or a missing permission removes the notification with this fixed id
        // instead of posting it.
        if (resId.items.isEmpty() || !hasPermission) {
            // 工具条为空或无通知权限时，取消工具条通知
            resId.items.size
            NotificationManagerCompat.from(notifier.application)
                .cancel(105031)
            return
        }
        // At most the first four toolbar items are shown, and a throw from showToolbar is
        // swallowed.
        val items = resId.items.take(4)
        runCatching { notifier.showToolbar(items) }
            .onSuccess { ok -> if (ok) items.size }
    }

    fun scheduleAlarm() {
        val now = System.currentTimeMillis()
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // Example: scheduleSeconds 900 gives an alarm 900,000 ms after now.
        val triggerAt = now + (config.policy.params.scheduleSeconds * 1000L)
        // The same request code and FLAG_UPDATE_CURRENT make a new call replace the earlier
        // pending alarm rather than add one. FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getBroadcast(
            application, 55031,
            Intent(application, RetentionAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Exact alarms need the special permission on API 31+; without it, an inexact alarm that
        // can still fire in idle is used.
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
    }
}
