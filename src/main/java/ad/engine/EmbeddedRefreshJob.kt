/*
 * Polls a block until it returns a result and stores that result on the task, capped at three
 * seconds; expiry stores TimedOut and other exceptions store Failure.
 */
package ad.engine

import app.callbacks.ParseOrCheckTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import model.RefreshResult

// Coroutine body of the refresh job of an EmbeddedRefreshTask.
class EmbeddedRefreshJob(
    private val target: EmbeddedRefreshTask,
    private val block: ParseOrCheckTask,
) {
    // Polls the block every 50 ms until it yields a result.
    class RefreshPoller(private val block: ParseOrCheckTask) {
        suspend fun poll(): RefreshResult {
            // Null means not ready, so the next check comes 50 ms later, giving about 60 checks
            // within the timeout.
            var result = block() as RefreshResult?
            while (result == null) {
                delay(50)
                result = block() as RefreshResult?
            }
            return result
        }
    }

    suspend fun run() {
        try {
            target.result = withTimeoutOrNull(3_000) {
                RefreshPoller(block).poll()
            } ?: RefreshResult.TimedOut
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            target.result = RefreshResult.Failure("refresh_exception:${e.javaClass.simpleName}:${e.message}")
        }
    }
}
