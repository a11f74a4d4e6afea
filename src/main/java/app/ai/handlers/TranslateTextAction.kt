/*
 * Records the given text in HistoryRecorder's history. As a suspend (CoroutineScope) -> Unit, it
 * can be passed as a coroutine block.
 */
package app.ai.handlers

import ai.HistoryRecorder
import kotlinx.coroutines.CoroutineScope

class TranslateTextAction(private val text: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val store = HistoryRecorder.dataStore
        HistoryRecorder.recordEntry(text)
    }

}
