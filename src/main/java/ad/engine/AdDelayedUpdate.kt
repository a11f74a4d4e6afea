/*
 * Suspends for 250 milliseconds and then asks the engine to refresh.
 */
package ad.engine

import kotlinx.coroutines.delay

class AdDelayedUpdate(
    private val engine: AdEngine,
) {
    suspend fun run() {
        delay(250)
        engine.refresh()
    }
}
