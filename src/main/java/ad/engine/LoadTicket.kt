/*
 * Immutable record of one queued load and its options.
 */
package ad.engine

import api.EmbedOptions

data class LoadTicket(
    val id: Long,
    val runtime: AdGroup,
    val queue: QueueKind,
    val loadWeight: Int,
    val embedOptions: EmbedOptions?,
)
