/*
 * Waits timeoutMs, then declares a load timed out if it has not finished and, when a ticket
 * exists, is still in the scheduler's pending set. It sets the shared timedOut flag, logs the
 * timeout and dispatches a timed event. With a ticket, it then removes the load from the pending
 * set and releases the ticket. With a null entry, only the loaded flag can prevent the timeout.
 */
package ad.engine

import api.AdFormat
import app.config2.AdUnitConfig
import app.util.text.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import logging.AdLogger

internal class TimeoutJobCoroutine(
    private val timeoutMs: Long,
    private val loaded: Ref.BooleanRef,
    private val entry: LoadTicket?,
    private val engine: AdEngine,
    private val timedOut: Ref.BooleanRef,
    private val unit: AdFormat,
    private val config: AdUnitConfig
) {
    suspend fun run() {
        delay(timeoutMs)
        if (loaded.element) return
        if (entry != null ) {
            val pending = engine.scheduler.pendingSet( entry.queue )
            // A load that is no longer pending was already settled elsewhere, so no timeout is
            // reported.
            if (entry.loadId !in pending) return
        }
        // The flag is set before logging and dispatching, so code sharing this flag sees the
        // timeout.
        timedOut.element = true
        val group = entry?.let {
            AdEngine.resolveGroupName(it.runtime.key)
        } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val action = if (entry == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AdLogger.forFormat(unit).log(
            "load timeout group=$group, format=${unit.format}, ${AdEngine.describeUnit(config)}, timeoutMs=$timeoutMs, action=$action"
        )
        engine.eventDispatcher.dispatchTimedEvent(
            adUnit   = unit,
            platform = config.platform,
            unitId   = config.unitId,
            timeout  = timeoutMs,
        )
        // The pending set is read again here instead of reusing the earlier result.
        if (entry != null) {
            val pending = engine.scheduler.pendingSet(entry.queue)
            pending.remove(entry.loadId)
            engine.scheduler.release(entry)
        }
    }
}
