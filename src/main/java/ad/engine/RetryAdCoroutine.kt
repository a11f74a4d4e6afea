/*
 * Suspending retry step that waits 200 ms and then calls AdEngine.showWebUnits again with the same
 * units and context, starting at the next index.
 */
package ad.engine

import app.config2.SceneConfig
import app.config2.WebAdUnitConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryAdCoroutine(
    val index: Int,
    val units: List<WebAdUnitConfig>,
    val engine: AdEngine,
    val placementId: String,
    val requestId: String?,
    val options: CandidateSelection,
    val page: String?,
    val slot: String?,
    val template: SceneConfig,
    val callback: AdEngine.SingleShotCallback,
    val timeoutMs: Long?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // The pause is a fixed 200 ms and does not depend on timeoutMs.
        delay(200L)
        // index + 1 moves to the following unit; a retry built with index 0 resumes at 1, and no
        // bound check happens here.
        AdEngine.showWebUnits(
            units,
            engine,
            placementId,
            requestId,
            options,
            page,
            slot,
            template,
            callback,
            timeoutMs,
            index + 1
        )
    }
}
