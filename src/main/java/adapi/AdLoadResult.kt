package adapi

import ad.engine.CachedAd
import android.os.SystemClock

/**
 * What a screen waiting for a full-screen ad sees: the ready ads, the best of them, whether more are loading, and how
 * long ([waitMs]) the placement may be waited for.
 */
class AdLoadResult(
    val ready: List<CachedAd>,
    val best: CachedAd?,
    val placement: String?,
    val reason: String?,
    val loading: Boolean,
    val waitMs: Long = 0L,
) {
    fun hasAd() = best != null
    fun isReady() = hasAd()

    /** True once waiting no longer helps: nothing is loading, or the wait budget since [startMs] is spent. */
    fun isValidAt(startMs: Long) = !loading || SystemClock.elapsedRealtime() - startMs >= waitMs

    fun hasTimedOut(startMs: Long) = isValidAt(startMs)

    fun calculateProgress(startMs: Long): Float =
        if (waitMs <= 0L) 1f else ((SystemClock.elapsedRealtime() - startMs).toFloat() / waitMs).coerceIn(0f, 1f)

    fun describe(startMs: Long): String = when {
        hasAd() -> "ad ready"
        loading -> "loading ad " + ((SystemClock.elapsedRealtime() - startMs) / 1000) + "s"
        else -> "no ad" + (reason?.let { " ($it)" } ?: "")
    }
}
