/*
 * Turns platform AdListener events into engine work: each event builds a task from the captured
 * request context and hands it to engine.post. The finished flag and token refs are shared by
 * reference with the tasks for completion, failure and dismissal, so those tasks see one common
 * state. onHidden goes through onDismissed, and onRewarded does nothing.
 */
package ad.engine

import app.config2.SceneConfig
import app.config2.WebAdUnitConfig
import ads.platform.AdListener
import kotlin.jvm.internal.Ref

/**
 * Holds one request's full context; attempt, formats, options and template are passed only to the
 * failure task.
 */
class AdEngineCallbacks(
    val engine: AdEngine,
    val placementId: String,
    val format: WebAdUnitConfig,
    val sceneId: String?,
    val page: String?,
    val slot: String?,
    val timeoutMs: Long?,
    val requestId: String?,
    val state: AdEngine.SingleShotCallback,
    val finished: Ref.BooleanRef,
    val innerCallback: Any?,
    val token: Ref.ObjectRef<AdListener>,
    val attempt: Int,
    val formats: List<WebAdUnitConfig>,
    val options: CandidateSelection,
    val template: SceneConfig
) : AdListener {
    override fun onShown() {
        // Display posts the showNextWebUnit task with the display context and state, but not the
        // finished flag.
        engine.post(
            showNextWebUnit(
                engine,
                placementId,
                format,
                sceneId,
                page,
                slot,
                timeoutMs,
                requestId,
                state
            )
        )
    }

    override fun onRevenue(
        value: Double?,
        currency: String?
    ) {
        // Only value goes to reportWebLoad; the currency argument is not forwarded.
        engine.post(
            reportWebLoad(
                engine,
                requestId,
                placementId,
                page,
                slot,
                format,
                value
            )
        )
    }

    override fun onCompleted() {
        // Completion is the only event whose task receives innerCallback and token.
        engine.post(
            deferredLoadAction(
                finished,
                engine,
                requestId,
                placementId,
                page,
                slot,
                format,
                innerCallback,
                token
            )
        )
    }

    override fun onClicked() {
        engine.post(
            timeFormatter(
                engine,
                requestId,
                placementId,
                page,
                slot,
                format
            )
        )
    }

    override fun onRewarded() {
    }

    override fun onHidden() {
        // Hidden and dismissed share one path, so both post the same onceAction task.
        onDismissed()
    }

    override fun onFailed(
        reason: String
    ) {
        // The failure task gets the reason together with the current attempt and the whole format
        // list.
        engine.post(
            webFailureFallback(
                finished,
                engine,
                requestId,
                placementId,
                format,
                sceneId,
                reason,
                page,
                slot,
                attempt,
                formats,
                options,
                template,
                state,
                timeoutMs
            )
        )
    }

    override fun onDismissed() {
        engine.post(
            onceAction(
                finished,
                engine,
                requestId,
                state
            )
        )
    }
}
