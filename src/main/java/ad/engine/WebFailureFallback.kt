/*
 * Handles a failed web ad show by closing it out once and moving on to the next web unit. The
 * shared done flag lets the handler run at most once across all holders of that reference. It
 * clears the session's show record, resets the activity guard, logs the failure, sends a plain and
 * an extended event through the dispatcher, and launches a RetryAdCoroutine with the index,
 * pending units, selection and start time.
 */
package ad.engine

import ad.log.AdLog
import ad.model.AdFormat
import app.config2.SceneConfig
import app.config2.WebAdUnitConfig
import app.util.text.StringDecoder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Web 广告展示失败时的降级处理：
 * 记录失败日志、更新状态、通知 Dispatcher 后尝试下一个 Web 单元。
 */
internal class WebFailureFallback(
    private val done: Ref.BooleanRef,
    private val manager: AdEngine,
    private val sessionId: String,
    private val scene: String,
    private val unit: WebAdUnitConfig,
    private val mode: String,
    private val error: String,
    private val requestId: String,
    private val trigger: String,
    private val index: Int,
    private val pendingUnits: List<WebAdUnitConfig>,
    private val candidate: CandidateSelection,
    private val state: SceneConfig,
    private val callback: AdEngine.SingleShotCallback,
    private val timestamp: Long?,
) : () -> Unit {
    override fun invoke() {
        val engine = manager
        val tracker = engine.activityGuard
        // Checked and set before any side effect, so a second call does nothing.
        if (done.element) return
        done.element = true
        tracker.clearShow(sessionId)
        tracker.reset()
        AdLog.errorLogger.error("show web failed scene=$scene, unit=${unit.unitId}, mode=$mode, error=$error, action=try_next_web_unit")
        engine.dispatcher.dispatchEvent(
            scene,
            requestId,
            trigger,
            AdFormat.WEB,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            error
        )
        engine.dispatcher.dispatchExtendedEvent(sessionId, scene, requestId, trigger, AdFormat.WEB, unit.unitId, error)
        // The retry is launched on the engine scope, so this method returns before the next unit
        // is attempted.
        engine.scope.launch(
            block = RetryAdCoroutine(
                index = index,
                units = pendingUnits,
                manager = engine,
                scene = scene,
                mode = mode,
                selection = candidate,
                requestId = requestId,
                sceneTrigger = trigger,
                sceneConfig = state,
                callback = callback,
                showStartedAt = timestamp
            )
        )
    }
}
