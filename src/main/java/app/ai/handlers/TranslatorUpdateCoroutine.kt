/*
 * Suspend function that takes a coroutine scope, does not use it, and records the translated text
 * in history.
 */
package app.ai.handlers

import ai.HistoryRecorder
import kotlinx.coroutines.CoroutineScope

internal class TranslatorUpdateCoroutine(private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HistoryRecorder.recordEntry(text)
    }
}
