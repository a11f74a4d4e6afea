/*
 * Gives callers a narrow view of one AdEngine for filter checks, logging, cache lookups,
 * fill-response building and load-event reporting. Each method delegates to the wrapped engine,
 * and the bridge keeps no state of its own.
 */
package ad.engine

import admodel.AdFormat
import model.AdLoadResult

internal class EngineBridge(
    private val engine: AdEngine,
) {
    fun isFiltered(format: AdFormat): Boolean =
        engine.isActive() && !engine.frequencyCapper.isLimitReached(format, engine.config.global)

    fun logMessage(message: String) {
        engine.log.d(message)
    }

    fun hasActiveLoads(format: AdFormat): Boolean = engine.findCachedAds(setOf(format), System.currentTimeMillis()).isNotEmpty()

    fun getCacheKey(format: AdFormat): String = engine.cacheKeyFor(format)

    /** Builds a fill response for one format. */
    fun buildResponse(format: AdFormat): AdLoadResult {
        // Until the engine's ready signal completes, a fixed empty result is returned without
        // touching the cache or config.
        if (!engine.ready.isCompleted) return AdLoadResult(emptyList(), null, null, null, true, 0L)
        val now = System.currentTimeMillis()
        val candidates = engine.findCachedAds(setOf(format), now)
        val groups = engine.config.getGroupsByFormat(format)
        val loads = engine.hasSingleLoad(format)
        // The single now value feeds both the cache lookup and the assembly, so both work from one
        // instant.
        return engine.assembleResponse(groups, candidates, loads, now, CandidateFilter(engine, candidates, format))
    }

    fun reportLoadEvent(
        cached: CachedAd,
        format: AdFormat,
        message: String,
    ) {
        engine.adEventDispatcher.dispatchExtendedEvent(
            cached.instanceId,
            null,
            null,
            null,
            format,
            cached.ad.sourceName(),
            message,
        )
    }

    fun flush() {
        engine.log.flush()
    }
}
