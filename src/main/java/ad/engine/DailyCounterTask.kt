package ad.engine

import app.util.text.StringDecoder
import java.util.Calendar
import logging.AdLog
import tasks.CoroutineLauncher

/**
 * Updates the stored day and 30-second window counters, then resumes foreground work.
 */
class DailyCounterTask(private val engine: AdEngine) : () -> Unit {
    override fun invoke() {
        val cs = engine.capStorage
        val now = System.currentTimeMillis()

        // Day index encoded as year * 1000 + day of year.
        val today: Long = CapStorage.currentDayIndex(cs)
        val kv = cs.kv

        // First recorded day; stored on the first run.
        val resetDay: Long = kv.f(0L, CapStorage.lastResetKey).takeIf { it != 0L }
            ?: today.also { kv.l(it, CapStorage.lastResetKey) }

        val lastDay  = kv.f(0L, CapStorage.loadCountKey)
        val rawCount = kv.e(0, CapStorage.maxPerDayKey)
        val count    = if (rawCount < 0) 0 else rawCount

        // Consecutive-day counter: continues when the last recorded day was the day before, else restarts at 1.
        if (lastDay != today) {
            val newCount: Int = if (lastDay != 0L) {
                val cal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, (lastDay / 1000L).toInt())
                    set(Calendar.DAY_OF_YEAR, (lastDay % 1000L).toInt())
                    add(Calendar.DAY_OF_YEAR, 1)
                }
                val nextDay = cal.get(Calendar.YEAR) * 1000L +
                        cal.get(Calendar.DAY_OF_YEAR)
                if (today == nextDay) count + 1 else 1
            } else {
                1
            }
            kv.l(today, CapStorage.loadCountKey)
            kv.k(newCount, CapStorage.maxPerDayKey)
        }

        // Counts at most once per 30-second window.
        run {
            val lw = kv.f(0L, CapStorage.clickKey)
            val cw = kv.f(0L, CapStorage.maxPerWindowKey)
                .let { if (it < 0L) 0L else it }
            if (lw == 0L || now - lw >= 30000L)
                kv.l(cw + 1L, CapStorage.maxPerWindowKey)
            kv.l(now, CapStorage.clickKey)
        }

        CapStorage.countDaysBetween(resetDay, today)

        cs.getStats()

        val wasPending = engine.pendingAutoOpenMs > 0L
        engine.pendingAutoOpenMs = 0L
        if (wasPending) {
            AdLog.Logger2.debug(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        }

        // Auto-open reset if previously suppressed.
        if (engine.autoOpenSuppressed) {
            engine.autoOpenSuppressed = false
            engine.onAutoOpenReset()
        }

        if (engine.isForeground() && engine.hasInternet()) {
            engine.refreshBanners()
            engine.refreshInterstitials()
            engine.refreshRewarded()
            engine.refreshNative()
            engine.refreshAppOpen()
            engine.refreshCollapse()
            CoroutineLauncher.launch(engine.scope, null, null, ForegroundRefreshCoroutine(engine, null), 3)
        }
    }
}
