/*
 * Handles a failed preload by first telling the listener and clearing the pending-load entry if it
 * still belongs to this attempt. Unless a newer load has changed the group's generation, it then
 * records the failure on the group and asks the failure cooldown for a delay. With no cooldown it
 * marks the group as awaiting network; otherwise it launches a coroutine that restarts loading
 * after the delay. Both cooldown branches end by calling AdEngine.scheduleNextLoad.
 */
package ad.engine

import ad.log.AdLog
import ads.platform.AdKind
import app.config2.AdGroupConfig
import app.config2.AdUnitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdEnginePreloadRetry(
    private val listener: LoadListener,
    private val result: String,
    private val ticket: LoadTicket?,
    private val engine: AdEngine,
    private val key: String,
    private val group: PreloadAdGroup,
    private val generation: Long,
    private val groupConfig: AdGroupConfig,
    private val unitConfig: AdUnitConfig,
    private val cooldownKey: String,
    private val kind: AdKind,
    private val notified: Ref.BooleanRef,
    private val onDone: () -> Unit,
) : Runnable {

    override fun run() {
        // The listener hears about the failure before the generation check, so callers are
        // answered even when this load has been superseded.
        listener.invoke(false, result)
        if (ticket != null) {
            val currentTicket = engine.pendingLoads[key]
            // Identity comparison stops this stale attempt from removing a newer ticket stored
            // under the same key.
            if (currentTicket === ticket) engine.pendingLoads.remove(key)
        }
        // A newer load has replaced this one; its result no longer applies.
        if (group.generation != generation) return

        group.failureReason = result
        group.timestamp = 0L
        engine.events.dispatchClick(
            group = groupConfig.format,
            unitId = unitConfig.unitId,
            unitName = unitConfig.name,
            detail = result,
        )

        val cooldown = engine.failureCooldown.cooldownFor(
            key = cooldownKey,
            kind = kind,
            networkGroups = engine.config.global.groups,
            isOnline = engine.network.isOnline(),
            now = System.currentTimeMillis(),
        )
        // A null cooldown sets the await-network status and schedules no delayed restart here.
        if (cooldown == null) {
            group.setLoadStatus(PreloadOutcome.AWAIT_NETWORK)
            AdLog.forFormat(groupConfig.format).e(
                "preload failed group=" + AdEngine.describeGroup(groupConfig) +
                    ", format=${groupConfig.format.label}, " +
                    "${AdEngine.describeUnit(unitConfig)}, kind=$kind, error=$result, action=await_network",
            )
            AdEngine.scheduleNextLoad(notified, engine, key, onDone)
            return
        }

        group.setLoadStatus(PreloadOutcome.RETRY_AFTER_COOLDOWN)
        AdLog.forFormat(groupConfig.format).e(
            "preload failed group=" + AdEngine.describeGroup(groupConfig) +
                ", format=${groupConfig.format.label}, " +
                "${AdEngine.describeUnit(unitConfig)}, kind=$kind, error=$result, " +
                "cooldownMs=${cooldown.durationMs}, retryAt=${cooldown.elapsedMs}, action=retry_after_cooldown",
        )
        val delay = cooldown.durationMs
        // The earlier retry job is cancelled first, so each group has at most one delayed restart
        // pending. For example, a cooldown of 30000 ms restarts loading 30 seconds later.
        group.retryJob?.cancel()
        group.retryJob = engine.scope.launch {
            delay(delay)
            engine.startNextLoad(group)
        }
        // This runs without waiting for the retry job, so the next load is scheduled while the
        // delayed restart is still pending.
        AdEngine.scheduleNextLoad(notified, engine, key, onDone)
    }
}
