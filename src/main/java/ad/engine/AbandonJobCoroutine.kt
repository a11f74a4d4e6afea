/*
 * Suspending block that waits three times timeoutMs, then calls onAbandon unless the shared
 * finished flag was set meanwhile; for example, a 5000 ms timeout waits 15000 ms.
 */
package ad.engine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class AbandonJobCoroutine(
    val timeoutMs: Long,
    val finished: Ref.BooleanRef,
    val onAbandon: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        delay(timeoutMs * 3L)
        return if (finished.element) {
            Unit
        } else {
            onAbandon()
        }
    }
}
