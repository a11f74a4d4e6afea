/*
 * Handles the outcome of one manual native ad load for a group attempt. It first checks that the
 * attempt is still the engine's current group for its key, then commits the load. On success it
 * caches and reports the ad; on failure it either discards the result, waits for network, or
 * retries with the next index. onComplete runs on every path except when retryLoad returns true,
 * because the retry then carries it on.
 */
package ad.engine

import ads.platform.LoadResult
import app.config2.AdUnitConfig
import app.util.text.StringDecoder
import logging.AdLog
import model.AdFormat

@Suppress("LongParameterList")
internal class ManualLoadResolver(
    private val engine: AdEngine,
    private val attempt: AdGroup,
    private val loadState: LoadResult,
    private val onComplete: () -> Unit,
    private val groupId: String,
    private val startedAt: Long,
    private val request: AdUnitConfig,
    private val attemptIndex: Int,
    private val pending: LoadTicket,
) {
    fun resolve() {
        // An identity check, so a different group object with equal content still counts as a
        // replacement.
        if (engine.groupsByKey[AdEngine.groupKey(attempt.config)] !== attempt) {
            // The group was replaced meanwhile; a late native ad is destroyed instead of cached.
            if (loadState is LoadResult.Success) {
                loadState.ad.destroy()
            }
            onComplete()
            return
        }
        // delivered is true when commitLoad accepts this result for the attempt. On success it
        // only changes the logged reason. On failure, false drops the result before any event or
        // cooldown.
        val delivered = AdEngine.commitLoad(attempt, groupId, startedAt)
        when (loadState) {
            is LoadResult.Success -> {
                // A success clears the group's load counters before the ad is cached.
                engine.loadCounters.reset(groupId)
                attempt.cached.add(
                    CachedAd(
                        attempt.config,
                        groupId,
                        loadState.ad,
                        loadedAtMs = System.currentTimeMillis(),
                        displayWeight = request.displayWeight,
                        businessWaitMs = request.businessWaitMs,
                        adUnitName = request.name,
                    ),
                )
                // Right after the add the list is non-empty, so this sets READY. The same
                // expression in the failure branch can yield IDLE.
                attempt.setLoadStatus(if (attempt.cached.isEmpty()) LoadStatus.IDLE else LoadStatus.READY)
                AdLog.forFormat(AdFormat.NATIVE).d(
                    "manual native load success group=" + AdEngine.groupLabel(attempt.config) +
                        ", " + AdEngine.unitLabel(request) + ", pool=" + engine.poolSize() + "/" + engine.config.global.poolLimit +
                        ", reason=" + if (delivered) StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) else StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                )
                engine.adEventDispatcher.dispatchReward(AdFormat.NATIVE, request.unitId, request.name)
                // last() picks the entry appended above.
                engine.recordCachedAd(attempt.cached.last())
                onComplete()
            }

            is LoadResult.Failure -> {
                if (!delivered) {
                    AdLog.forFormat(AdFormat.NATIVE).e(
                        "manual native late result discarded group=" + AdEngine.groupLabel(attempt.config) +
                            ", " + AdEngine.unitLabel(request) +
                            ", error=" + loadState.reason + ", reason=attempt_abandoned",
                    )
                    onComplete()
                    return
                }
                engine.adEventDispatcher.dispatchClick(AdFormat.NATIVE, request.unitId, request.name, loadState.reason)
                // Both the engine clock and the wall clock are passed. A null result means no
                // cooldown applies, and the group waits for network instead of retrying.
                val cooldown = engine.failureCooldown.cooldownFor(
                    groupId,
                    loadState.kind,
                    engine.config.global.cooldown,
                    engine.clock.nowMs(),
                    System.currentTimeMillis(),
                )
                // The group falls back to IDLE only when no earlier ads are still cached for it.
                attempt.setLoadStatus(if (attempt.cached.isEmpty()) LoadStatus.IDLE else LoadStatus.READY)
                if (cooldown == null) {
                    AdLog.forFormat(AdFormat.NATIVE).e(
                        "manual native load failed group=" + AdEngine.groupLabel(attempt.config) +
                            ", " + AdEngine.unitLabel(request) +
                            ", kind=" + loadState.kind + ", error=" + loadState.reason +
                            ", action=await_network",
                    )
                    onComplete()
                    return
                }
                AdLog.forFormat(AdFormat.NATIVE).e(
                    "manual native load failed group=" + AdEngine.groupLabel(attempt.config) +
                        ", " + AdEngine.unitLabel(request) +
                        ", kind=" + loadState.kind + ", error=" + loadState.reason +
                        ", cooldownMs=" + cooldown.durationMs +
                        ", retryAt=" + cooldown.elapsedMs,
                )
                // Retries with the next index; for example, a failed attempt 0 retries index 1.
                // When retryLoad returns true it owns onComplete, so returning here avoids a
                // second call.
                if (engine.retryLoad(attempt, attemptIndex + 1, onComplete, pending)) return
                // No retry was started, so the group is finished before onComplete runs.
                engine.finishGroup(attempt, null)
                onComplete()
            }
        }
    }
}
