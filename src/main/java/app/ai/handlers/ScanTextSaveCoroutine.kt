/*
 * When run as a coroutine block, it records the stored text through HistoryRecorder and ignores
 * the scope.
 */
package app.ai.handlers

import ai.HistoryRecorder
import kotlinx.coroutines.CoroutineScope

class ScanTextSaveCoroutine(private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run(){
        HistoryRecorder.recordEntry(text)
    }
}
