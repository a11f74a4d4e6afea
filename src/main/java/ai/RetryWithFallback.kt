/*
 * Handles a response in the startSummary chain. An empty response re-sends through startSummary
 * with one fewer retry. When retries reaches zero, the SummaryFallback receives an exception. A
 * non-empty response goes to the success callback.
 */
package ai

import android.content.Context
import android.text.TextUtils
import app.util.text.StringDecoder

internal class RetryWithFallback(
    private val retries: Int,
    private val context: Context,
    private val text: String,
    private val callback: SummaryResultCallback,
    private val fallback: SummaryFallback
) : (String, String, Boolean) -> Unit {

    override fun invoke(
        traceTag: String,
        rawResponse: String,
        throwable: Boolean
    ) {
        // Anything thrown by the success callback or by starting the retry is printed. It is then
        // sent to the same fallback that handles exhausted retries.
        try {
            val empty = TextUtils.isEmpty(rawResponse)
            if (empty) {
                if (retries == 0) {
                    fallback(Exception(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
                    return
                }
                AiRequests.startSummary(
                    retries = retries - 1,
                    context = context,
                    text = text,
                    callback = callback,
                    fallback = fallback
                )
                return
            }

            callback(rawResponse)
        } catch (e: Throwable) {
            e.printStackTrace()
            fallback(e)
        }
    }
}
