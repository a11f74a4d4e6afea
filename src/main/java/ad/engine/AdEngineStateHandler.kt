/*
 * Sends a load ticket down one of three engine load paths, chosen by the ordinal of the ticket's
 * queue. Ordinal 0 loads deferred when the engine has a cached platform for the request config,
 * and otherwise loads the platform with the ticket's embed options. Ordinal 1 loads the platform
 * with no template, and ordinal 2 tries a fallback load. Each path builds its own callback from
 * the engine and the ticket.
 */
package ad.engine

import androidx.work.impl.s_2
import app.scan.ui.DeferredUpdateFunction
import app.util.text.StringDecoder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the engine's ticket handler; routes a [LoadTicket] by the ordinal of its queue.
 */
internal class AdEngineStateHandler(engine: AdEngine) : FunctionReferenceImpl(
    1,
    engine,
    AdEngine::class.java,
    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
    0
), Function1<LoadTicket, Unit> {
    override fun invoke(ticket: LoadTicket) {
        val engine = this.receiver as AdEngine
        val request = ticket.runtime
        // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
        when (ticket.queue.ordinal) {
            0 -> if (engine.hasCachedPlatform(request.config)) {
                engine.loadDeferred(
                    request.config,
                    ticket.embedOptions,
                    ticket,
                    DeferredUpdateFunction(engine, ticket, 1)
                )
            } else {
                engine.loadPlatform(
                    request,
                    operation = 0,
                    template = ticket.embedOptions,
                    errorCallback = ItemAdapter(engine, ticket),
                    ticket = ticket
                )
            }

            // Unlike ordinal 0, there is no cache check and the template is null.
            1 -> engine.loadPlatform(
                request,
                operation = 0,
                template = null,
                errorCallback = SignInManager(engine, ticket),
                ticket = ticket
            )

            2 -> {
                val fallbackStarted = engine.tryLoadWithFallback(
                    request,
                    retryCount = 0,
                    error = s_2(engine, ticket, 1),
                    ticket = ticket
                )
                // A false result means no fallback load started, so the ticket goes back on the
                // pending queue instead of being dropped.
                if (!fallbackStarted) {
                    engine.pendingQueue.enqueue(ticket)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
