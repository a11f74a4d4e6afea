/*
 * Runs when a preload succeeds. It reports success, clears its pending slot if still current and,
 * if the group entry has not restarted since, marks it READY, drops cached ads for the unit, logs,
 * dispatches a reward event and completes the preload.
 */
package ad.engine

import app.config2.AdGroupConfig
import app.config2.AdUnitConfig
import kotlin.jvm.internal.Ref
import logging.AdLog

class PreloadReadyAction(
    val onFinished: PreloadFinished,
    val slot: PreloadSlot?,
    val engine: AdEngine,
    val key: String,
    val entry: PreloadAdGroup,
    val generation: Long,
    val unitKey: String,
    val config: AdGroupConfig,
    val loadPlan: AdUnitConfig,
    val finished: Ref.BooleanRef,
    val complete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Success is reported before the generation check, so even a superseded load notifies
        // onFinished.
        onFinished.invoke(true, null)
        // Identity comparison keeps a newer slot stored under the same key.
        if (slot != null && engine.pendingLoads[key] === slot) {
            engine.pendingLoads.remove(key)
        }
        // A mismatch means the entry restarted after this load began, so its state is left alone.
        if (entry.generation != generation) return
        entry.loadStatus = PreloadOutcome.READY
        entry.failureReason = null
        entry.timestamp = System.currentTimeMillis()
        engine.cacheStore.removeUnit(unitKey)
        AdLog.forFormat(config.format).info("preload ready group=${AdEngine.describeGroup(config)}, format=${config.format.key}, ${AdEngine.describeUnit(loadPlan)}, loadWeight=${loadPlan.loadWeight}, displayWeight=${loadPlan.displayWeight}, mode=gma_preload")
        engine.events.dispatchReward(config.format, loadPlan.unitId, loadPlan.name)
        AdEngine.completePreload(finished, engine, key, complete)
    }
}
