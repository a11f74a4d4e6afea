package ad.engine

import sdk.AdFormat

/** Starts loading for the scenes of native embedded slots once the app is in the foreground and loading is possible. */
internal class InitialLoadJob(
    private val engine: AdEngine,
) {
    fun run() {
        if (!engine.tracker.isForeground || !engine.hasConfig() || !engine.canLoad()) return
        engine.initFlags()
        engine.scheduleRefresh()
        engine.startTimers()
        engine.embedded.requests.values
            .filter { AdFormat.NATIVE in it.formats }
            .mapNotNull { it.sceneId }
            .toSet()
            .forEach { engine.loadGroup(it) }
    }
}
