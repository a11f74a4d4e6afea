package ai

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The summary screen's save (PagerAndActionClickListener): the text goes into the notebook. */
class SummarizeTask(private val text: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HistoryRecorder.recordEntry(text)
    }
}
