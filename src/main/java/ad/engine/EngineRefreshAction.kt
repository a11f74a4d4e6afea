/*
 * On each call refreshes the engine cache, prunes stale entries, then resets timers.
 */
package ad.engine

class EngineRefreshAction(
    private val engine: AdEngine
) : () -> Unit {
    override fun invoke() {
        engine.refreshCache()
        engine.pruneStale()
        engine.resetTimers()
    }
}
