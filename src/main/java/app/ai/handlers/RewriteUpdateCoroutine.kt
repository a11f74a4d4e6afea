/*
 * Suspending action that records the given rewrite text as a history entry.
 */
package app.ai.handlers

import ai.HistoryRecorder

internal class RewriteUpdateCoroutine(private val text: String) {
    suspend operator fun invoke() {
        HistoryRecorder.recordEntry(text)
    }
}
