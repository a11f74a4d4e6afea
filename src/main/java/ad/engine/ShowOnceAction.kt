/*
 * Finishes a show once: clears the activity show record, starts the format's cooldown, notifies
 * the finisher and ends the show flow.
 */
package ad.engine

import kotlin.jvm.internal.Ref

/**
 * 只执行一次的展示收尾：清除 Activity 展示记录，记录该格式的冷却，通知回调并结束展示流程。
 */
internal class ShowOnceAction(
    private val invoked: Ref.BooleanRef,
    private val owner: AdEngine,
    private val slot: CachedAd,
    private val finisher: AdEngine.SingleShotCallback,
) : () -> Unit {
    override fun invoke() {
        // The shared ref guards against a second run by any holder of the same flag.
        if (invoked.element) return
        invoked.element = true
        owner.activityGuard.clearShow(slot.instanceId)
        owner.cooldown.recordShow(slot.config.format)
        finisher.onFinished()
        owner.finishShow()
    }
}
