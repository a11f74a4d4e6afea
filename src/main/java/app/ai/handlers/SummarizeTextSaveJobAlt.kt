/*
 * Acts like SummarizeTextSaveJob: run passes the text to HistoryRecorder.recordEntry.
 */
package app.ai.handlers

import ai.HistoryRecorder

internal class SummarizeTextSaveJobAlt(private val text: String) {
    public fun run() {
        HistoryRecorder.recordEntry(text)
    }
}
