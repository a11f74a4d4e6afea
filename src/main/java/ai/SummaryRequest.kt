/*
 * Receives a result string and launches a summary request with one retry, binding both outcome
 * handlers to the same SummaryResultHandler.
 */
package ai

import android.content.Context
import handlers.SummaryResultHandler

/**
 * Initial summary request: on success forwards to [SummaryResultCallback], on error to [SummaryFallback].
 */
internal class SummaryRequest(
    private val context: Context,
    private val text: String,
    private val callback: SummaryResultHandler
) : (String) -> Unit {

    /**
     * The incoming result becomes the text that both handlers put into AiSummaryResult, but the
     * request still sends the constructor's text. retries = 1 allows exactly one re-send after an
     * empty response.
     */
    override fun invoke(result: String) {
        val successCallback = SummaryResultCallback(callback, result)
        val fallback = SummaryFallback(callback, result)
        AiRequests.startSummary(
            retries = 1,
            context = context,
            text = text,
            callback = successCallback,
            fallback = fallback
        )
    }
}
