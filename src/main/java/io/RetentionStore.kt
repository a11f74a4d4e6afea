package io

import android.app.Application
import com.tencent.mmkv.MMKV
import core.TriggerType
import java.util.Calendar
import kotlin.random.Random

/** The retention part's state in its own MMKV store: when each trigger last showed, and today's counts. */
class RetentionStore(application: Application) {
    // MMKV is set up by the app's start (KV.initializeLocalKV) before the retention part
    private val kv: MMKV = MMKV.mmkvWithID("library_retention_state", null)

    fun storage(): MMKV = kv

    fun preferences(): MMKV = kv

    fun prefs(): MMKV = kv

    fun randomIndex(size: Int): Int = Random.nextInt(size)

    fun nextIndex(size: Int): Int = randomIndex(size)

    /** On a new day, today's counts start again from 0. */
    fun refreshDailyCounters() {
        val now = Calendar.getInstance()
        val today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR)
        if (kv.getInt(0, "counter_day") == today) return
        TriggerType.values().forEach { kv.putInt(0, "count_${it.key}") }
        kv.putInt(0, "count_long_display")
        kv.putInt(today, "counter_day")
    }

    fun recordShown(trigger: TriggerType, promoteToLongDisplay: Boolean) {
        val now = System.currentTimeMillis()
        refreshDailyCounters()
        kv.putLong(now, "last_${trigger.key}")
        kv.putInt(kv.getInt(0, "count_${trigger.key}") + 1, "count_${trigger.key}")
        if (promoteToLongDisplay) {
            kv.putInt(kv.getInt(0, "count_long_display") + 1, "count_long_display")
            kv.putLong(now, "long_display_last_shown_at")
        }
    }

    fun record(trigger: TriggerType, countDaily: Boolean) = recordShown(trigger, countDaily)
}
