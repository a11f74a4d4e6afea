/*
 * Completion step for a cached ad request: unless finishedFlag is set, it marks the format loaded,
 * syncs engine state, dispatches an event describing the ad and runs the engine's load-complete
 * hook. It then calls onAdReady on the listener held in handlerRef, but only when both the
 * impression policy and canShow allow it.
 */
package ad.engine

import ads.platform.AdListener
import app.util.text.StringDecoder
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class ShowCompletionAction(
    val finishedFlag: Ref.BooleanRef,
    val engine: AdEngine,
    val request: CachedAd,
    val sceneName: String,
    val bannerId: String,
    val requestId: String,
    val handlerRef: Ref.ObjectRef<Any?>,
) : () -> Unit {
    override fun invoke() {
        // finishedFlag is shared, so once another path has finished the request this action does
        // nothing.
        if (finishedFlag.element) return
        engine.loadLimiter.markLoaded(request.config.format)
        engine.syncState()
        engine.eventDispatcher.dispatchEvent(
            request.instanceId,
            sceneName,
            bannerId,
            requestId,
            request.ad.describe(),
            request.config.format,
        )
        AdEngine.onLoadComplete(engine, request.config.format)
        // canShow is evaluated only when the impression policy already allows the ad.
        if (engine.impressionTracker.allows(engine.config.global.impressionPolicy, request.ad) &&
            AdEngine.canShow(engine, request.instanceId, request.config.format)
        ) {
            val handler = handlerRef.element
            if (handler == null) {
                // The handler is assigned later; reaching here before that is an uninitialized access.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            }
            (handler as AdListener).onAdReady()
        }
    }
}
