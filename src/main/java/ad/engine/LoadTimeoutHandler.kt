/*
 * Completes a timed load once, given a success flag and an optional reason. It cancels both
 * timeout jobs, frees the tracker's slot in the scheduler's pending set and refills that pool. If
 * the notified flag is set, it also logs the result and reports it to the event listener.
 */
package ad.engine

import app.util.text.StringDecoder
import app.config2.AdUnitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import logging.AdLog
import model.AdFormat

// Lambda capturing the owner instance.
class LoadTimeoutHandler(
    private val done: Ref.BooleanRef,
    private val timeoutJob: Job,
    private val secondaryJob: Job?,
    private val owner: AdEngine,
    private val entry: Tracker?,
    private val notified: Ref.BooleanRef,
    private val request: AdFormat,
    private val adInfo: AdUnitConfig,
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, reason: String?) {
        // The shared done flag is set before any other step, so any later call returns at once.
        if (done.element) return
        done.element = true
        timeoutJob.cancel()
        secondaryJob?.cancel()
        entry?.let {
            owner.scheduler.pendingSet(it.queue).remove(it.loadId)
            // Primary slots refill the primary pool; secondary and embedded loads share the
            // secondary refill.
            when (it.queue) {
                AdPool.PRIMARY -> owner.scheduler.fillPrimary()
                AdPool.SECONDARY, AdPool.EMBEDDED -> owner.scheduler.fillSecondary()
            }
        }
        if (notified.element) {
            val group = entry?.let { AdEngine.groupLabel(it.embedOptions.loadId) } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdLog.forFormat(request).debug(
                "load timeout result group=$group, format=${request.label}, ${AdEngine.unitDescription(adInfo)}, success=$success${reason?.let { ", reason=$it" }.orEmpty()}",
            )
            val dispatcher = owner.eventDispatcher
            val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                dispatcher.listener?.trackFlaggedEvent(request, adInfo.unitId, adInfo.name, success, reason)
            } catch (e: Throwable) {
                // Listener errors are logged and swallowed, but VirtualMachineError, such as
                // OutOfMemoryError, is rethrown.
                if (e is VirtualMachineError) throw e
                AdLog.events.error("ad event listener failed event=$event")
            }
        }
    }
}
