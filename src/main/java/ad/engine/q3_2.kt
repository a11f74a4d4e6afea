/*
 * Loads an ad format through the engine bridge, waiting up to one deadline measured from a single
 * start time, and counts in-flight calls per format. loadWithTimeout first polls while the
 * format's response reports busy. It then returns the cache key if the format is not filtered,
 * gives up if the format has no sources, and otherwise requests a load and polls until the format
 * is ready, idle or out of time. Null means ready; any other result comes from getCacheKey or
 * be.c_2.a. dispatch launches a suspending block on the given scope.
 */
package ad.engine

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.callbacks.KindSupplier
import un.AdFormat
import un.SourceState
import un.WebSession

/**
 * Rewarded ad loading with timeout and per-format reference counting.
 */
internal class RewardedAdController(
    private val scope: CoroutineScope,
    private val state: EngineBridge
) {
    /**
     * Number of concurrent loadWithTimeout calls per format; an entry is removed when its count
     * drops to zero.
     */
    private val refCounts = mutableMapOf<AdFormat, Int>()

    suspend fun loadWithTimeout(
        request: AdFormat,
        session: WebSession,
        timeoutMs: Long,
        onTick: KindSupplier
    ): String? {
        val startedAt = SystemClock.elapsedRealtime()
        refCounts[request] = (refCounts[request] ?: 0) + 1
        try {
            // Wait until the engine is no longer busy with this format.
            while (state.buildResponse(request).busy) {
                val remaining = timeoutMs - (SystemClock.elapsedRealtime() - startedAt)
                if (remaining <= 0L) return be.c_2.a(byteArrayOf(), byteArrayOf())
                onTick()
                delay(minOf(50L, remaining))
            }
            if (!state.isFiltered(request)) return state.getCacheKey(request)
            if (state.engine.sourceRegistry.sourcesFor(request).isEmpty()) {
                return be.c_2.a(byteArrayOf(), byteArrayOf())
            }
            if (!state.isReady(request)) state.engine.requestLoad(request)
            // Poll until the format is ready, nothing is pending any more, or the timeout expires.
            while (true) {
                if (!state.isFiltered(request)) return state.getCacheKey(request)
                val snapshot = state.buildResponse(request)
                val ready = state.isReady(request)
                // For a SHOW session readiness alone is not enough, and the snapshot must also be
                // settled before null is returned.
                if (ready && (session != WebSession.SHOW || snapshot.isSettled())) return null
                val pending = snapshot.busy || snapshot.sources.any {
                    it.state == SourceState.QUEUED || it.state == SourceState.LOADING || it.state == SourceState.RETRYING
                }
                val remaining = timeoutMs - (SystemClock.elapsedRealtime() - startedAt)
                if (remaining <= 0L) {
                    return if (ready) null else be.c_2.a(byteArrayOf(), byteArrayOf())
                }
                // When nothing is busy, queued, loading or retrying, no further progress can
                // arrive, so polling stops before the deadline.
                if (!pending) {
                    return if (ready) null else be.c_2.a(byteArrayOf(), byteArrayOf())
                }
                onTick()
                delay(minOf(50L, remaining))
            }
        } finally {
            releaseRef(request)
        }
    }

    private fun releaseRef(
        request: AdFormat
    ) {
        // A missing entry counts as 1, so the result is 0 and the key is simply removed.
        val current = (refCounts[request] ?: 1) - 1
        if (current == 0) refCounts.remove(request) else refCounts[request] = current
    }

    fun dispatch(
        block: suspend () -> Unit
    ) {
        scope.launch { block() }
    }
}
