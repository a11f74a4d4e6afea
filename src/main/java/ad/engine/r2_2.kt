/*
 * Holds a lazily started coroutine that runs the load block through EmbeddedRefreshJob and reports
 * to onComplete from a completion handler. Because the job is LAZY, it does not run until started.
 * cancel records a Failure with the given cause before cancelling, unless the job has already
 * completed.
 */
package ad.engine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.callbacks.MultiArgFunction1
import app.callbacks.ParseOrCheckTask
import un.AdLoadResult

/**
 * Lazily started load job that records the failure cause when cancelled.
 */
internal class CancellableLoad(
    scope: CoroutineScope,
    loadBlock: ParseOrCheckTask,
    onComplete: ItemAdapter2
) {
    val job: Job = scope.launch(start = CoroutineStart.LAZY, block = EmbeddedRefreshJob(this, loadBlock))
    var failure: AdLoadResult? = null

    init {
        job.invokeOnCompletion(MultiArgFunction1(onComplete, this, 1))
    }

    fun cancel(cause: String) {
        if (this.job.isCompleted) return
        this.failure = AdLoadResult.Failure(cause)
        this.job.cancel(null)
    }
}
