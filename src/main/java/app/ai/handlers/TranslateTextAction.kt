package app.ai.handlers

import ai.HistoryRecorder

class TranslateTextAction(private val text: String) {

    suspend fun run() {
        val store = HistoryRecorder.dataStore
        HistoryRecorder.recordEntry(text)
    }

}
