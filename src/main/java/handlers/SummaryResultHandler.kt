package handlers

import com.nornezo.lorvetix.ai.service.AiSummaryResult

/** Receives a summary result (the summarize screen's result callback). */
typealias SummaryResultHandler = (AiSummaryResult) -> Unit
