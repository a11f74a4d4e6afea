/*
 * Persists per-package traffic choices and config strings in an MMKV store, and counts days since
 * first use and days opened. Keys are a prefix plus hex digests from digestKey, and readConfig,
 * removeConfig and configKey all build the same config_ key. Each getUsageDays call also records
 * today's visit.
 */
package app.config2

import android.text.TextUtils
import admodel.ConfigTraffic
import app.util.text.StringDecoder
import com.tencent.mmkv.MMKV
import java.security.MessageDigest
import java.util.Calendar

class TrafficStore(val store: MMKV) {

    fun readTrafficType(packageName: String): ConfigTraffic? {
        val raw = store.g("traffic_${digestKey(packageName)}")
        // An empty stored value yields null; otherwise the stored name is turned back into a
        // ConfigTraffic.
        return if (TextUtils.isEmpty(raw)) null else ConfigTraffic.valueOf(raw!!)
    }

    fun getUsageDays(): AppUsageDays {
        val calendar = Calendar.getInstance()
        // Days are stored as year * 1000 + day of year
        val today = calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR)
        // A zero stamp means none is stored yet, so the first call saves today as the first-use
        // day.
        val firstUse = store.f(0L, firstUseDay).takeIf { it != 0L }
        val firstUseDate = if (firstUse != null) {
            firstUse
        } else {
            store.l(today, firstUseDay)
            today
        }
        var activationDays = 1
        // If the clock went back before the first-use day, activationDays stays 1.
        if (today >= firstUseDate) {
            val year1 = (firstUseDate / 1000L).toInt()
            val year2 = (today / 1000L).toInt()
            if (year1 == year2) {
                // Counts inclusively: first use on day 10 and today on day 12 give 3.
                val sameYearDays = (today % 1000).toInt() - (firstUseDate % 1000).toInt() + 1
                if (sameYearDays >= 1) activationDays = sameYearDays
            } else {
                val calendar2 = Calendar.getInstance().apply { set(Calendar.YEAR, year1) }
                // Adds the remaining days of the first year, then whole years in between, then
                // today's day number. First use on day 360 of a 365-day year and today on day 5 of
                // the next year give 6 + 5 = 11.
                var daysInRange = calendar2.getActualMaximum(Calendar.DAY_OF_YEAR) -
                    (firstUseDate % 1000).toInt() + 1
                for (year in (year1 + 1) until year2) {
                    daysInRange += Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                    }.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
                activationDays = daysInRange + (today % 1000).toInt()
            }
        }
        var usageDays = store.f(0L, lastOpenDay)
        // A negative stored count is treated as 0, then raised to 1 so the first day counts.
        var openCount = store.e(0, openDayCount).let { if (it < 0) 0 else it }
        if (openCount == 0) openCount = 1
        // Only a new day bumps the count, so repeat calls on the same day return the same value.
        if (usageDays == 0L || today > usageDays) {
            if (usageDays != 0L) {
                openCount++
            }
            store.l(today, lastOpenDay)
            store.k(openCount, openDayCount)
        }
        return AppUsageDays(
            activationDays = activationDays,
            usageDays = openCount
        )
    }

    fun saveTraffic(packageName: String, traffic: ConfigTraffic) {
        store.j(
            "traffic_${digestKey(packageName)}",
            traffic.name
        )
    }

    fun readConfig(packageName: String, traffic: ConfigTraffic): String? {
        return store.g(
            "config_${digestKey(packageName)}_${digestKey(traffic.name)}"
        )
    }

    fun removeConfig(packageName: String, traffic: ConfigTraffic) {
        store.r(
            "config_${digestKey(packageName)}_${digestKey(traffic.name)}"
        )
    }

    companion object {
        val firstUseDay = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        val lastOpenDay = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        val openDayCount = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        fun configKey(packageName: String, traffic: ConfigTraffic): String {
            return "config_${digestKey(packageName)}_${digestKey(traffic.name)}"
        }

        /**
         * Hex-encodes the digest as two lowercase digits per byte.
         */
        fun digestKey(value: String): String {
            val digest = MessageDigest.getInstance(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            )
            return digest.digest(value.toByteArray(Charsets.UTF_8)).joinToString(
                separator = ""
            ) { "%02x".format(it) }
        }
    }
}
