/*
 * Schedules ad load tickets onto a primary lane and onto a secondary lane that SECONDARY and
 * NATIVE tickets share. Primary and secondary tickets are also indexed by a keyFunction key, so
 * only the newest ticket for a key may start. The fill methods take the heaviest waiting ticket
 * while the lane's active count is under its limit and fewer than five ids are pending. They mark
 * that ticket active and pass it to onSelected, and release frees its slot and refills the same
 * lane.
 */
package ad.engine

import com.nornezo.lib.util.DialogActionHandler
import app.util.text.StringDecoder
import adtypes.EmbedOptions

 class AdScheduler(
    val availabilityCheck: DialogActionHandler,
    val keyFunction: ItemToSceneMapper,
    val concurrencyLimit: ScanListFragment,
    val fillLimit: AdEngineS0Reference,
    val onSelected: AdEngineStateHandler
) {

 /**
  * Holds waiting primary tickets; removal picks by weight, not by position.
  */
 val primaryQueue = ArrayList<LoadTicket>()
 /**
  * Holds SECONDARY and NATIVE tickets together in one list.
  */
 val secondaryQueue = ArrayList<LoadTicket>()
 /**
  * Maps a key to the loadId of the only ticket allowed to start for it; a dequeued ticket with a
  * different id is dropped.
  */
 val primaryIndex = LinkedHashMap<String, Long>()
 val secondaryIndex = LinkedHashMap<String, Long>()
 /**
  * Holds ids that were selected and not yet released; fillPrimary keeps its size below
  * concurrencyLimit.
  */
 val primaryActive = LinkedHashSet<Long>()
 val secondaryActive = LinkedHashSet<Long>()
 /**
  * Each fill loop stops while its lane's pending set holds five or more ids.
  */
 val primaryPending = LinkedHashSet<Long>()
 val secondaryPending = LinkedHashSet<Long>()
 /**
  * Incremented before use, so the first ticket id is 1.
  */
 var nextId = 0L

    companion object {
         /**
          * Ties go to the earliest ticket because maxByOrNull keeps the first maximum, so weights
          * [3,7,7] remove index 1. An empty list falls back to index 0 and removeAt throws, so
          * callers check isEmpty first.
          */
         fun removeHighestPriority(list: ArrayList<LoadTicket>): LoadTicket {
            val maxIndex = list.indices.maxByOrNull { list[it].loadWeight } ?: 0
            return list.removeAt(maxIndex)
        }
    }

    fun activeCount(queue: QueueKind): Int = when (queue) {
        QueueKind.PRIMARY -> primaryActive.size
        QueueKind.SECONDARY, QueueKind.NATIVE -> secondaryActive.size
    }

    /** 清空全部排队（primary / secondary / native）并撤销其索引，不动已在加载中的任务。 */
    fun drainQueues() {
        primaryQueue.forEach { unindexPrimary(it) }
        secondaryQueue.forEach {
            when (it.queue) {
                QueueKind.PRIMARY -> Unit // secondaryQueue 不应持有 primary 票，防御性容错
                QueueKind.SECONDARY -> unindexSecondary(it)
                // NATIVE tickets have no index entry; instead their group's queuedNativeLoads
                // drops by one, floored at zero.
                QueueKind.NATIVE -> it.runtime.queuedNativeLoads = (it.runtime.queuedNativeLoads - 1).coerceAtLeast(0)
            }
        }
        primaryQueue.clear()
        secondaryQueue.clear()
    }

     /**
      * Removes the key only if it still maps to this ticket, so a newer ticket for the same key
      * keeps its entry.
      */
     fun unindexSecondary(ticket: LoadTicket) {
        val key = keyFunction(ticket.runtime)
        val mapped = secondaryIndex[key]
        if (mapped != null && mapped == ticket.loadId) {
            secondaryIndex.remove(key)
        }
    }

     fun unindexPrimary(ticket: LoadTicket) {
        val key = keyFunction(ticket.runtime)
        val mapped = primaryIndex[key]
        if (mapped != null && mapped == ticket.loadId) {
            primaryIndex.remove(key)
        }
    }

     fun fillPrimary() {
        while (primaryActive.size < concurrencyLimit() && pendingSet(QueueKind.PRIMARY).size < 5) {
            if (primaryQueue.isEmpty()) break
            val ticket = removeHighestPriority(primaryQueue)
            val runtime = ticket.runtime
            val loadId = ticket.loadId
            // Unavailable tickets and stale tickets are discarded, not requeued.
            if (!availabilityCheck(runtime)) continue
            val key = keyFunction(runtime)
            val mapped = primaryIndex[key]
            if (mapped == null || mapped != loadId) continue
            // The ticket counts as active before onSelected runs.
            primaryActive.add(loadId)
            onSelected(ticket)
        }
    }

     fun fillSecondary() {
        // NATIVE tickets share this lane's fillLimit and its pending set.
        while (secondaryActive.size < fillLimit() && pendingSet(QueueKind.SECONDARY).size < 5) {
            if (secondaryQueue.isEmpty()) break
            val ticket = removeHighestPriority(secondaryQueue)
            val runtime = ticket.runtime
            val queue = ticket.queue
            val loadId = ticket.loadId
            if (!availabilityCheck(runtime)) {
                if (queue == QueueKind.NATIVE) {
                    runtime.queuedNativeLoads = (runtime.queuedNativeLoads - 1).coerceAtLeast(0)
                }
                continue
            }
            when (queue) {
                QueueKind.SECONDARY -> {
                    val key = keyFunction(runtime)
                    val mapped = secondaryIndex[key]
                    if (mapped == null || mapped != loadId) continue
                    secondaryActive.add(loadId)
                    onSelected(ticket)
                }

                QueueKind.NATIVE -> {
                    // NATIVE tickets bypass the index and give back their queued count once they
                    // are picked.
                    runtime.queuedNativeLoads = (runtime.queuedNativeLoads - 1).coerceAtLeast(0)
                    secondaryActive.add(loadId)
                    onSelected(ticket)
                }

                QueueKind.PRIMARY -> throw IllegalStateException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

     fun pendingSet(queue: QueueKind): LinkedHashSet<Long> = when (queue) {
        QueueKind.PRIMARY -> primaryPending
        QueueKind.SECONDARY, QueueKind.NATIVE -> secondaryPending
    }

     fun containsEntry(group: AdGroup): Boolean {
        return primaryQueue.any { it.runtime === group } || secondaryQueue.any { it.runtime === group }
    }

    /**
     * The ticket's weight is its group's highest unit loadWeight: units weighted 2 and 5 give 5,
     * and a group with no units gives Int.MIN_VALUE. The ticket is not queued or indexed here.
     */
    fun createEntry(group: AdGroup, queue: QueueKind, embedOptions: EmbedOptions): LoadTicket {
        nextId++
        val maxWeight = group.config.units.maxOfOrNull { it.loadWeight } ?: Int.MIN_VALUE
        return LoadTicket(nextId, group, queue, maxWeight, embedOptions)
    }

    fun queuedCount(queue: QueueKind): Int = when (queue) {
        QueueKind.PRIMARY -> primaryQueue.size
        QueueKind.SECONDARY, QueueKind.NATIVE -> secondaryQueue.size
    }

     /**
      * Releasing a NATIVE ticket removes no index entry, which matches fillSecondary never
      * checking one for it.
      */
     fun release(ticket: LoadTicket) {
        val loadId = ticket.loadId
        when (ticket.queue) {
            QueueKind.PRIMARY -> {
                primaryActive.remove(loadId)
                unindexPrimary(ticket)
                fillPrimary()
            }

            QueueKind.SECONDARY -> {
                secondaryActive.remove(loadId)
                unindexSecondary(ticket)
                fillSecondary()
            }

            QueueKind.NATIVE -> {
                secondaryActive.remove(loadId)
                fillSecondary()
            }
        }
    }
}
