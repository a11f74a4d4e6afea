/*
 * Runs when a preload must wait. If the entry's generation still matches, it marks the entry
 * WAITING with a zero timestamp, logs, completes the preload under finishSlotId and launches a
 * delayed coroutine on the engine scope for the same generation.
 */
package ad.engine

import app.config2.AdGroupConfig
import app.config2.AdUnitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.AdLog

class PreloadWaitingAction(
    val entry: PreloadAdGroup,
    val generation: Long,
    val config: AdGroupConfig,
    val engine: AdEngine,
    val loadPlan: AdUnitConfig,
    val finished: Ref.BooleanRef,
    val finishSlotId: String,
    val complete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A stale generation skips everything, including completion and the relaunch.
        if (entry.generation != generation) return
        entry.loadStatus = PreloadOutcome.WAITING
        entry.failureReason = null
        entry.timestamp = 0L
        AdLog.forFormat(config.format).debug("preload waiting group=${AdEngine.describeGroup(config)}, format=${config.format.key}, ${AdEngine.describeUnit(
            loadPlan
        )}, reason=gma_buffer_exhausted")
        AdEngine.completePreload(finished, engine, finishSlotId, complete)
        engine.scope.launch(block = DelayedCallLambda(generation, engine = engine, entry = entry))
    }
}
