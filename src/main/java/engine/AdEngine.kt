/*
 * Binds preloaded native ads to containers through leases, and reports load outcomes. The attach
 * loop is keyed by a lease id whose current token sits in activityEntries; a newer token cancels
 * older loops. It polls until the container can reveal ads, then removes the lease entry, picks a
 * ready native candidate, claims it with consumePreloaded and binds it. Every failure path goes
 * through abandonLease. The finally block always cleans up containerRegistry, so viewRef must hold
 * the loop's Job by the time the loop ends.
 */
package engine

import android.view.View
import android.view.ViewGroup
import api.AdCallback
import api.AdConfig
import api.AdFormat
import api.EmbedOptions
import app.util.text.StringDecoder
import app.config2.AdUnitConfig
import app.config2.SceneConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import logging.AdLog
import ads.platform.LoadResult

class AdEngine {

    /**
     * Waits until the container can reveal ads, then binds the best ready preloaded native ad to it
     * while the lease token is still the current one for this lease.
     */
    private suspend fun attachLeaseLoop(
        leaseId: String,
        token: EngineLoadToken,
        container: ViewGroup,
        sceneConfig: SceneConfig,
        sceneId: String,
        page: String,
        instanceKey: String,
        config: AdConfig,
        callback: AdCallback,
        viewRef: Ref.ObjectRef<Job>
    ) {
        try {
            // The deadline is fixed once; with a 1000 ms timeout and 50 ms polls, about 20 checks
            // run before the timeout branch.
            val deadline = System.currentTimeMillis() + getEffectiveTimeoutMs(this)
            // Poll until the container can reveal ads, the lease is replaced, or the deadline passes.
            while (activityEntries[leaseId] == token) {
                if (canReveal(container)) {
                    warmUp(sceneConfig, setOf(AdFormat.NATIVE))
                    break
                }
                if (System.currentTimeMillis() >= deadline) {
                    AdLog.e("native lease attach timeout token=${leaseId}, scene=${sceneId}, container=${container::class.java.simpleName}, attached=${container.isAttachedToWindow}, businessPageVisible=${enabled}")
                    abandonLease(leaseId, token, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), container)
                    return
                }
                delay(50L)
            }
            // The loop also ends when another token replaces this one, so that case is caught here
            // rather than by the deadline.
            if (activityEntries[leaseId] != token) {
                abandonLease(leaseId, token, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), container)
                return
            }
            // Removes the entry only while it still maps to this token, so a lease started later
            // is not dropped.
            activityEntries.remove(leaseId, token)
            // Checked again after the loop, so a container that stopped being revealable since the
            // last poll still abandons the lease.
            if (!canReveal(container)) {
                abandonLease(leaseId, token, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), container)
                return
            }
            // Only ready native candidates that can be shown in this container take part in the selection.
            val candidates = collectReadyLoads(sceneConfig, setOf(AdFormat.NATIVE), System.currentTimeMillis())
            val visible = ArrayList<PreloadedAd>()
            for (candidate in candidates) if (candidate.ad.isVisibleIn(container)) visible += candidate
            // A candidate is picked only when visible ads outnumber the active units: with 2
            // visible and 2 reserved nothing is chosen, and with 3 visible selectBest runs.
            val selection = if (visible.size > countActiveUnits(sceneConfig)) visible.selectBest() else null
            val ad = selection?.candidate
            if (ad == null) {
                AdLog.e("native lease attach failed token=${leaseId}, scene=${sceneId}, container=${container::class.java.simpleName}, ready=${visible.size}, reserved=${countActiveUnits(sceneConfig)}, reason=no_ready_native_candidate")
                abandonLease(leaseId, token, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), container)
                return
            }
            // If the ad cannot be claimed, the lease is abandoned instead of binding it.
            if (!consumePreloaded(ad, true)) {
                abandonLease(leaseId, token, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), container)
                return
            }
            containerRegistry.expandSpecs[container] =
                ExpandSpec(setOf(AdFormat.NATIVE), sceneId, page, instanceKey, null, 0L, config, callback)
            bind(
                ad,
                sceneId,
                page,
                instanceKey,
                container,
                config,
                callback,
                VisibilityArgs(container.visibility != View.VISIBLE),
                selection
            )
        } finally {
            // Throws if viewRef was never set, and that exception replaces any thrown from the try
            // block.
            val job = viewRef.element ?: throw UninitializedPropertyAccessException(
                "lateinit property ${StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())} has not been initialized"
            )
            // Removes the mapping only if it still points to this Job.
            containerRegistry.views.remove(container, job)
            val state = containerRegistry.attachStates[container]
            if (state != null && state.leaseId == leaseId) {
                state.leaseAttached = false
                // After the removal above, the lookup no longer matches this token, so leaseId is
                // cleared; it is kept only if this token is still current.
                if (activityEntries[leaseId] != token) state.leaseId = null
            }
        }
    }

    /**
     * Reports the load outcome to the listener, then settles the unit's load result.
     */
    private fun loadResultCallback(
        listener: LoadTimeoutHandler,
        result: LoadResult,
        handled: Ref.BooleanRef,
        group: AdGroup,
        unit: AdUnitConfig,
        attempt: Int,
        embedOptions: EmbedOptions,
        onDone: () -> Unit,
        ticket: LoadTicket,
        startMs: Long
    ) {
        // The reason is null unless the result is a Failure, and the listener runs before the
        // result is settled.
        listener.invoke(result is LoadResult.Success, (result as? LoadResult.Failure)?.reason)
        onLoadResult(handled, this, group, unit, attempt, embedOptions, onDone, ticket, startMs, result)
    }
}
