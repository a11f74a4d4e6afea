/*
 * Dispatches a stored call by its integer selector. Selectors 0 and 1 forward b to other code, and
 * any other value shows a rewarded ad. The rewarded path checks, in order, for a non-null
 * SuperAd.b, a current activity, an enabled and initialized engine, a best candidate and the show
 * guard. At the first check that fails, it posts the matching task to the presenter. When every
 * check passes, it logs and records the selection, marks the ad used and showing, then calls the
 * adapter's show.
 */
package com.unity3d.ads.core.domain

import adapi.AdFormat
import adapi.RewardCallback
import ad.engine.AdEngine
import adcore.AdSelection
import adcore.NoActivityTask
import adcore.NoCandidateTask
import adcore.NotReadyTask
import adcore.RewardShowListener
import adcore.ShowBlockedTask
import adcore.ShowFailedTask
import adlog.AdLog
import com.inmobi.media.vh0
import com.soltanor.superad.SuperAd
import kotlin.jvm.internal.Ref
import app.util.text.StringDecoder

class f(@JvmField val b: Any, @JvmField val a: Int) : () -> Any {
    override fun invoke(): Any = when (a) {
        0 -> CommonInitAwaitingGetHeaderBiddingToken.b(b as CommonInitAwaitingGetHeaderBiddingToken)
        1 -> vh0.h(b as vh0)
        else -> {
            // Any selector other than 0 or 1 needs a RewardCallback in b, or this cast throws.
            val callback = b as RewardCallback
            val ad = SuperAd.b
            if (ad == null) {
                callback.onFailed(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            } else {
                val presenter = ad.rewardPresenter
                val format = AdFormat.REWARDED
                val session = presenter.session
                val activity = session.engine.currentActivity()
                if (activity == null) {
                    presenter.post(NoActivityTask(callback, null))
                } else {
                    val engine = session.engine
                    // Both the config flag and initialization must hold; otherwise the callback is
                    // handled through a not-ready task.
                    if (engine.config.enabled && engine.isInitialized()) {
                        // picks the rewarded ad with the highest comparison value and shows it
                        val candidate = AdSelection.pickBest(
                            session.engine.candidatesFor(setOf(format), System.currentTimeMillis())
                        )
                        if (candidate == null) {
                            presenter.post(NoCandidateTask(callback, null))
                        } else {
                            val loadedAd = candidate.ad
                            if (!session.engine.showGuard.canShow()) {
                                presenter.post(ShowBlockedTask(callback, null))
                            } else {
                                val formatName = format.formatName
                                val description = AdEngine.describe(loadedAd)
                                val mode = candidate.mode
                                val value = AdSelection.comparisonValue(loadedAd, mode)
                                val adId = loadedAd.id
                                AdLog.d(
                                    "select reward format=$formatName, $description, mode=$mode" +
                                        ", value=$value, reason=highest_comparison_value"
                                )
                                // The selection is recorded and the ad marked used before showing,
                                // so both stay in effect even if show throws.
                                session.engine.tracker.recordSelection(candidate, null, null, null)
                                session.engine.markUsed(loadedAd, true)
                                // This flag is passed to RewardShowListener, and the catch below
                                // posts a failure only while it is still false, so a failed show
                                // is reported once.
                                val failureHandled = Ref.BooleanRef()
                                session.engine.showGuard.markShowing(adId)
                                // Exceptions from show are captured here instead of propagating
                                // out of invoke.
                                val result = runCatching {
                                    loadedAd.adapter.show(
                                        activity,
                                        null,
                                        null,
                                        RewardShowListener(presenter, loadedAd, format, callback, failureHandled)
                                    )
                                }
                                val error = result.exceptionOrNull()
                                if (error != null && !failureHandled.element) {
                                    failureHandled.element = true
                                    // When show throws, the ad is released and the session reset
                                    // before the failure task is posted.
                                    session.release(adId)
                                    session.reset()
                                    presenter.post(ShowFailedTask(presenter, loadedAd, format, error, callback, null))
                                }
                            }
                        }
                    } else {
                        presenter.post(NotReadyTask(callback, presenter, null))
                    }
                }
            }
            Unit
        }
    }
}
