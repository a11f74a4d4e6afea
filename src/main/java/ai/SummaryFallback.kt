/*
 * Turns any failure into an AiSummaryResult with no summary and the trimmed stored text, then
 * delivers it to the handler. The error itself is never read.
 */
package ai

import app.peldalio.ChatGptService
import com.nornezo.lorvetix.ai.service.AiSummaryResult
import handlers.SummaryResultHandler

internal class SummaryFallback(
    private val callback: SummaryResultHandler,
    private val text: String
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        callback(
            AiSummaryResult(
                null,
                ChatGptService.trimWrapper(text)
            )
        )
    }
}
