/*
 * Delivers a successful response as an AiSummaryResult. Its first field is the response after
 * ChatGptService.trimWrapper, and its second is the text given at construction.
 */
package ai

import app.peldalio.ChatGptService
import com.nornezo.lorvetix.ai.service.AiSummaryResult
import handlers.SummaryResultHandler

internal class SummaryResultCallback(
    private val callback: SummaryResultHandler,
    private val text: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        val cleaned = ChatGptService.trimWrapper(message)
        callback(AiSummaryResult(cleaned, text))
    }
}
