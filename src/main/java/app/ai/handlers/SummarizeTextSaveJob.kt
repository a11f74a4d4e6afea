/*
 * Passes the given text to HistoryRecorder.recordEntry when run is called.
 */
package app.ai.handlers

import ai.HistoryRecorder

internal class SummarizeTextSaveJob(private val text: String) {
    public fun run() {
        HistoryRecorder.recordEntry(text)
    }
}
