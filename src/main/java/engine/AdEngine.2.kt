/*
 * Runs two coroutine tasks on the engine scope: waiting to bind an embedded ad into a container
 * view, and reloading a slot after a delay. The embedded wait loops every 50 ms, rebuilding
 * candidates and pending bids for the container on each pass, then binds the best candidate,
 * defers, reports a failure or keeps polling. Tracker reports mark the start of the wait, the end
 * of the bid wait, the selection and any failure. The reload task rechecks engine state after its
 * delay and picks an embedded, default full-screen, limited full-screen or generic load path from
 * the slot's format and unit kind. Both functions return the launched Job so callers can hold or
 * cancel it.
 */
package engine

import android.view.View
import android.view.ViewGroup
import ads.AdCallback
import ads.AdFormat
import ads.AdListener
import ads.LoadRequest
import config.UnitKind
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AdLog
import strings.StringCipher

class AdEngine {

    /**
     * Polls the embedded candidates for [container] every 50 ms, binds the best one once no
     * better bid is expected, and removes the returned job from the wait registry when done.
     */
    private fun launchEmbeddedWait(
        scene: String?,
        page: String?,
        slot: String?,
        timeoutMs: Long,
        formats: Set<AdFormat>,
        container: ViewGroup,
        listener: AdListener,
        callback: AdCallback
    ): Job {
        // The job must already exist inside its own lambda, because the finally block passes it to
        // the wait registry; lateinit lets the launched coroutine refer to itself.
        lateinit var waitJob: Job
        waitJob = scope.launch {
            try {
                val startTime = System.currentTimeMillis()
                tracker.report(scene, page, slot, null, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                // A negative timeout is clamped to zero, so the deadline is never earlier than the
                // start. For example, a start of 1000 and a timeout of 300 give a deadline of
                // 1300.
                val deadline = timeoutMs.coerceAtLeast(0L) + startTime
                // With a timeout of zero or less there is no bid wait, so finishWait never reports
                // and the first best candidate is bound at once.
                val waitForBetter = timeoutMs > 0L
                var waiting = waitForBetter

                // Reports the end of the bid wait once, with the time spent waiting.
                fun finishWait(hasAd: Boolean) {
                    // Clearing waiting makes this report fire at most once, even though it can be
                    // reached from both the bind path and the no-candidate path.
                    if (waitForBetter && waiting) {
                        waiting = false
                        val elapsed = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)
                        val formatKeys = formats.map { it.key }
                        AdLog.debug(
                            "embedded bid completed scene=" +
                                (scene ?: StringCipher.decode(byteArrayOf(), byteArrayOf())) +
                                ", formats=$formatKeys, container=${container.javaClass.simpleName}" +
                                "$timeoutMs, hasAd=$hasAd"
                        )
                        tracker.report(
                            scene, page, slot, null,
                            StringCipher.decode(byteArrayOf(), byteArrayOf()),
                            elapsedMs = elapsed
                        )
                    }
                }

                while (true) {
                    val now = System.currentTimeMillis()
                    val best = selectBest(collectEmbeddedCandidates(formats, scene, now, container))
                    val bids = pendingBids(formats, scene, container)
                    // Bids still pending that could beat the current best while the wait lasts.
                    val betterBids = when {
                        best == null -> emptyList()
                        // For example, with a best value of 2.0 and pending bids worth 1.5 and
                        // 3.0, only the 3.0 bid is kept, so the loop keeps polling instead of
                        // binding.
                        waiting && now < deadline -> bids.filter { it.value > best.value }
                        else -> emptyList()
                    }

                    if (best != null) {
                        // Binding goes ahead when there is no wait, the wait has already ended, no
                        // pending bid beats the best, or the deadline has passed.
                        if (!waitForBetter || !waiting || betterBids.isEmpty() || now >= deadline) {
                            finishWait(true)
                            val ad = best.candidate
                            tracker.report(
                                scene, page, slot, ad.unit.format,
                                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                                rank = ad.rank
                            )
                            // An attached container under strict binding whose state is missing or
                            // marked detached counts as a hard failure. In every other unbindable
                            // case the bind is only logged as deferred. Both paths end this job
                            // without binding.
                            if (!canBindTo(container)) {
                                if (container.isAttachedToWindow && strictBinding) {
                                    val state = embedded.containerStates[container]
                                    if (state == null || state.detached) {
                                        val reason = StringCipher.decode(byteArrayOf(), byteArrayOf())
                                        val formatKeys = formats.map { it.key }
                                        AdLog.error(
                                            "embedded bind failed scene=" +
                                                (scene ?: StringCipher.decode(byteArrayOf(), byteArrayOf())) +
                                                ", formats=$formatKeys, container=${container.javaClass.simpleName}" +
                                                ", reason=$reason"
                                        )
                                        tracker.report(
                                            scene, page, slot, ad.unit.format,
                                            StringCipher.decode(byteArrayOf(), byteArrayOf()),
                                            reason,
                                            rank = ad.rank
                                        )
                                        return@launch
                                    }
                                }
                                AdLog.info(
                                    "embedded bind deferred scene=" +
                                        (scene ?: StringCipher.decode(byteArrayOf(), byteArrayOf())) +
                                        ", format=${ad.unit.format.key}, container=${container.javaClass.simpleName}" +
                                        ", reason=container_temporarily_unavailable"
                                )
                                return@launch
                            }
                            AdLog.debug(
                                "select embedded scene=" +
                                    (scene ?: StringCipher.decode(byteArrayOf(), byteArrayOf())) +
                                    ", format=${ad.unit.format.key}, ${describe(ad)}, mode=${best.mode}" +
                                    ", value=${comparisonValue(ad, best.mode)}, reason=highest_comparison_value"
                            )
                            bindEmbedded(
                                ad, scene, page, slot, container, listener, callback,
                                VisibilityArgs(container.visibility != View.VISIBLE),
                                selection = best
                            )
                            return@launch
                        }
                    } else {
                        val empty = bids.isEmpty()
                        // With no candidate, the bid wait ends once nothing is pending or the
                        // deadline passes. If bids are still pending after the deadline, polling
                        // continues until they resolve.
                        if (waitForBetter && waiting && (empty || now >= deadline)) {
                            finishWait(false)
                        }
                        if (empty) {
                            // A container too narrow for the formats is recorded and its width is
                            // observed, so this job ends without reporting a failure.
                            if (isContainerTooNarrow(formats, scene, now, container)) {
                                embedded.narrowContainers.add(container)
                                embedded.observeWidth(container)
                                AdLog.info("embedded bind deferred scene=$scene, reason=container_too_narrow")
                                return@launch
                            }
                            // waitFailureReason may return null, and a fixed reason string is used
                            // in that case.
                            val reason = waitFailureReason(formats, scene)
                                ?: StringCipher.decode(byteArrayOf(), byteArrayOf())
                            val formatKeys = formats.map { it.key }
                            AdLog.error(
                                "embedded wait failed scene=" +
                                    (scene ?: StringCipher.decode(byteArrayOf(), byteArrayOf())) +
                                    ", formats=$formatKeys, container=${container.javaClass.simpleName}" +
                                    ", reason=$reason"
                            )
                            tracker.report(
                                scene, page, slot, null,
                                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                                reason
                            )
                            return@launch
                        }
                    }
                    // The 50 ms delay sets the polling rate and is also where cancelling the job
                    // takes effect between passes.
                    delay(50L)
                }
            } finally {
                // The finally block runs on every exit, including binds, failures, deferrals and
                // cancellation, so the container's registration for this job is always removed.
                embedded.waitJobs.remove(container, waitJob)
            }
        }
        return waitJob
    }

    /**
     * Reloads [slot] after [delayMs] if the engine is still enabled, started, in the foreground
     * and allowed to show ads.
     */
    private fun scheduleReload(delayMs: Long, slot: AdSlot, request: LoadRequest): Job =
        scope.launch {
            delay(delayMs)
            // reloadJob is cleared before the checks, so the slot no longer shows a pending reload
            // even when those checks block the reload.
            slot.reloadJob = null
            if (settings.enabled && isStarted() && isForeground() && gate.isOpen()) {
                if (EMBEDDED_FORMATS.contains(slot.unit.format)) {
                    reloadEmbedded(slot, request)
                } else {
                    val unit = slot.unit
                    val format = unit.format
                    // Default full-screen units reload only while primaryReloadEnabled is set.
                    // Otherwise they fall through to the later branches, and a default unit
                    // matches neither full-screen branch.
                    if (format == AdFormat.FULL_SCREEN && unit.kind == UnitKind.DEFAULT && primaryReloadEnabled) {
                        reloadDefaultFull(slot)
                    } else if (format == AdFormat.FULL_SCREEN && unit.kind == UnitKind.LIMITED) {
                        // Limited full-screen units reload only while the active count is under
                        // the cap. For example, with maxActive 2 and two already active, the
                        // reload is skipped.
                        if (activeFullCount() < fullScreenSettings.rules.maxActive) {
                            reloadLimitedFull(slot)
                        }
                    } else if (supportsReload(format)) {
                        // Any other format reloads through the generic load only if supportsReload
                        // allows it. Otherwise nothing happens and the slot has no reload pending.
                        load(slot, 0, request, null, null)
                    }
                }
            }
        }
}
