/*
 * Adds the given text as one entry to HistoryRecorder's history.
 */
package app.ai.handlers

import ai.HistoryRecorder

class RewriteTextAction(private val text: String) {

    suspend fun run() {
        val store = HistoryRecorder.dataStore
        HistoryRecorder.recordEntry(text)
    }

}
