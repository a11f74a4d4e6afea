/*
 * Runs at most once per shared BooleanRef: it records the scene, logs an interstitial show for
 * cooldown, finishes the callback and refreshes interstitials.
 */
package ad.engine

import formats.AdFormat
import kotlin.jvm.internal.Ref

class OnceAction(
    val marking: Ref.BooleanRef,
    val requester: AdEngine,
    val result: String,
    val group: AdEngine.SingleShotCallback,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before any side effect, so a repeat call returns at once.
        if (marking.element) return
        marking.element = true
        requester.sceneTracker.record(result)
        CooldownPolicy.recordShow(requester.cooldownPolicy, AdFormat.INTERSTITIAL)
        group.onFinished()
        requester.refreshInterstitials()
    }
}
