/*
 * Handles a successful show: updates the session state, logs the slot details, sends an extras
 * event and a completion event, then calls onStarted on the callback.
 */
package ad.engine

import adlog.AdLog
import app.util.text.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * 展示成功时执行（标记已置位则跳过）：更新会话计数，记录日志并上报展示，最后通知回调。
 */
internal class ShowSuccessAction(
    private val shownFlag: Ref.BooleanRef,
    private val owner: AdEngine,
    private val sceneName: String,
    private val slot: CachedAd,
    private val placement: String,
    private val tag: String,
    private val duration: Long?,
    private val callback: AdEngine.SingleShotCallback,
) : () -> Unit {
    override fun invoke() {
        // When the shared shown flag is already true, nothing is logged, dispatched or called
        // back.
        if (shownFlag.element) {
            return
        }
        val session = owner.sessionState
        // retryCount grows only when the session switches from not visible to visible, so repeat
        // successes in a visible session leave it unchanged.
        if (!session.visible) {
            session.visible = true
            session.retryCount += 1
        }

        val details = AdEngine.describe(slot)
        val config = slot.config
        AdLog.d("show success scene=$sceneName, $details")
        owner.eventDispatcher.dispatchWithExtras(
            sceneId = sceneName,
            placement = placement,
            tag = tag,
            format = config.format,
            adFrom = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            duration = duration,
            displayWeight = slot.displayWeight,
        )
        owner.eventDispatcher.dispatchCompletion(
            instanceId = slot.instanceId,
            sceneId = sceneName,
            placement = placement,
            tag = tag,
            adCacheKey = slot.ad.cacheKey(),
            format = config.format,
        )
        callback.onStarted()
    }
}
