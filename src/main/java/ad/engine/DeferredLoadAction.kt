/*
 * Runs a deferred fullscreen load unless the shared done flag is already set. It records the click
 * with the capper, prepares and dispatches the load, and marks it loading. It calls the handler's
 * onReady only when the click limiter and the unit check both pass.
 */
package ad.engine

import app.util.text.StringDecoder
import app.config2.WebAdUnitConfig
import kotlin.jvm.internal.Ref
import model.AdFormat
import ads.platform.AdListener

// Lambda capturing the owner instance.
class DeferredLoadAction(
    private val done: Ref.BooleanRef,
    private val owner: AdEngine,
    private val group: String,
    private val placement: String,
    private val adUnitId: String,
    private val requestId: String,
    private val request: WebAdUnitConfig,
    private val token: Any,
    private val handlerRef: Ref.ObjectRef<AdListener?>,
) : Function0<Unit> {
    override fun invoke() {
        if (done.element) return
        val format = AdFormat.FULLSCREEN
        owner.capper.recordClick(format)
        owner.prepareLoad()
        owner.eventDispatcher.dispatchEvent(group, placement, adUnitId, requestId, request.unitId, format)
        AdEngine.markLoading(owner, format)
        // The limiter records the click before the unit check, so a click counts even if the unit
        // is refused; an unset handler throws here.
        if (owner.clickLimiter.recordClick(owner.config.global.clickWindow, token) && AdEngine.isUnitAllowed(owner, group, format)) {
            (
                handlerRef.element ?: throw UninitializedPropertyAccessException(
                    "lateinit property ${StringDecoder.decode(byteArrayOf(), byteArrayOf())} has not been initialized",
                )
                ).onReady()
        }
    }
}
