/*
 * Provides MMKV-backed counters and settings for ad frequency capping: per-period click and
 * impression counts under a date-formatted key prefix, per-id failure and cooldown entries, and
 * cap settings bundled into AdCounters. Day indexes encode the year times 1000 plus the day of
 * year, so countDaysBetween can count days inclusively across year boundaries. FrequencyCapper
 * builds its counter keys from the same getTodayKey prefix, so the two classes must keep the same
 * key format.
 */
package ad.engine

import ads.platform.AdKind
import app.util.text.StringDecoder
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import un.AdCounters

internal class CapStorage(val kv: MMKV) {
    val mmkv: MMKV get() = kv

    companion object {
        val lastResetKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val loadCountKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val maxPerDayKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val maxPerWindowKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val clickKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        /**
         * Counters add a suffix to this prefix, so when the formatted current time changes, the
         * keys change and earlier counts are left behind.
         */
        fun getTodayKey(): String {
            val format = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            val key = SimpleDateFormat(format, Locale.getDefault()).format(Date())
            return "day_${key}_"
        }

        /**
         * Encodes the current day as year * 1000 + dayOfYear, so day 45 of a year becomes that
         * year times 1000 plus 45, and indexes sort in calendar order.
         */
        fun getCurrentDayIndex(s: CapStorage): Long {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            return year * 1000L + dayOfYear
        }

        /**
         * Counts days inclusively between two such indexes. Within one year, days 10 and 15 give
         * 15 - 10 + 1 = 6. From day 360 of a 365-day year to day 5 of the next year gives 6 + 5 =
         * 11, and any whole years in between are added at their actual length.
         */
        fun countDaysBetween(start: Long, end: Long): Int {
            when {
                // An end that is not after the start counts as a single day.
                start >= end -> return 1
                (start / 1000).toInt() == (end / 1000).toInt() -> return (end % 1000 - start % 1000 + 1).toInt()
                else -> {
                    var days = Calendar.getInstance()
                        .run {
                            set(Calendar.YEAR, (start / 1000).toInt())
                            getActualMaximum(Calendar.DAY_OF_YEAR) - (start % 1000).toInt() + 1
                        }
                    for (year in (start / 1000 + 1).toInt() until (end / 1000).toInt()) {
                        days += Calendar.getInstance()
                            .run {
                                set(Calendar.YEAR, year)
                                getActualMaximum(Calendar.DAY_OF_YEAR)
                            }
                    }
                    days += (end % 1000).toInt()
                    return days
                }
            }
        }
    }

    /**
     * Both maxima are raised to 1 when they are smaller than 1. The day span runs from the value
     * tied to lastResetKey up to today's index, which gives 1 when both fall on the same day.
     */
    fun getStats(): AdCounters {
        val today = getCurrentDayIndex(this)
        val lastReset = kv.f(today, lastResetKey)
        val maxPerDay = kv.e(1, maxPerDayKey)
            .let { if (it < 1) 1 else it }
        val rollingWindow = kv.f(1L, maxPerWindowKey)
            .let { if (it < 1L) 1L else it }
        val daysBetween = countDaysBetween(lastReset, today)
        val lastRecordedTime = getRecordedTimestamp()
        return AdCounters(maxPerDay, daysBetween, rollingWindow, lastRecordedTime)
    }

    fun getCounter(s: String): Long {
        return kv.f(0L, s)
    }

    fun setCounter(value: Long, key: String) {
        kv.l(value, key)
    }

    fun getDailyClickCount(): Int {
        val n = 0
        val todayClickKey = getTodayKey() + "click"
        return kv.e(n, todayClickKey)
    }

    fun getDailyViewCount(): Int {
        val n = 0
        val todayLoadCountKey = getTodayKey() + ""
        return kv.e(n, todayLoadCountKey)
    }

    fun getDailyImpressionCount(): Int {
        val n = 0
        val todayLoadCountKey = getTodayKey() + ""
        return kv.e(n, todayLoadCountKey)
    }

    fun getSuperAdLoadCount(s: String): Long {
        return kv.f(0L, "superad_unit_loads_$s")
    }

    fun getFailureCount(s: String, adKind: AdKind): Int {
        return kv.e(0, "fail_${adKind.name}_$s")
    }

    fun getCooldownStart(s: String): Long {
        return kv.f(0L, "cooldown_$s")
    }

    /**
     * Applies kv.r to the failure key of every AdKind for this id, built the same way as in
     * getFailureCount, and then to the cooldown key used by getCooldownStart.
     */
    fun resetFailures(s: String) {
        AdKind.entries
            .forEach { kind ->
                kv.r("fail_${kind.name}_$s")
            }
        kv.r("cooldown_$s")
    }

    /**
     * Returns 0 when nothing has been stored under the decoded key.
     */
    fun getRecordedTimestamp(): Long {
        val n = 0L
        val lastAdRecordedTimeKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        return kv.getLong(lastAdRecordedTimeKey, n)
    }
}
