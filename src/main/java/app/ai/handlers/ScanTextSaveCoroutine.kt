package app.ai.handlers

import ai.HistoryRecorder

class ScanTextSaveCoroutine(private val text: String){
    fun run(){
        HistoryRecorder.recordEntry(text)
    }
}
