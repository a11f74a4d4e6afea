/*
 * Turns platform AdListener events into engine work: each callback bundles the captured scene,
 * slot, ids, shared flag and single-shot callback into an action object and passes it to
 * lange.dispatch. The same BooleanRef and callback go into several of these actions, so they can
 * share state across events. onAdFinished runs the onShown path, and onIdle is ignored.
 */
package ad.engine

import app.config2.SceneConfig
import ads.platform.AdListener
import kotlin.jvm.internal.Ref

class LoadCallbacks(
    val lange: AdEngine,
    val gender: Ref.BooleanRef,
    val dSucc: String,
    val slot: AdSlot,
    val puid: String?,
    val phPuid: String?,
    val name: Long?,
    val callback: AdEngine.SingleShotCallback,
    val listenerRef: Ref.ObjectRef<AdListener>,
    val dFail: SceneConfig,
) : AdListener {

    override fun onLoaded() =
        lange.dispatch(ShowSuccessAction(gender, lange, dSucc, slot, puid, phPuid, name, callback))

    override fun onIdle() {}

    override fun onFailed(message: String) =
        lange.dispatch(ShowFailedAction(gender, lange, slot, dSucc, message, puid, phPuid, dFail, callback, name))

    override fun onShown() =
        lange.dispatch(ShowOnceAction(gender, lange, slot, callback))

    override fun onClicked() =
        lange.dispatch(ShowCompletionAction(gender, lange, slot, dSucc, puid, phPuid, listenerRef))

    override fun onDismissed() =
        lange.dispatch(AdCloseAction(lange, slot, dSucc, puid, phPuid))

    /**
     * A finished ad dispatches the same ShowOnceAction as a shown ad.
     */
    override fun onAdFinished() = onShown()

    override fun onRewarded(amount: Double?, type: String?) =
        lange.dispatch(AdClickAction(lange, slot, dSucc, puid, phPuid, amount, type))
}
