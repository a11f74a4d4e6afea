/*
 * Handles a response in the startSummaryWithRetry chain. An empty response re-sends the same
 * request with one fewer retry. Once retries is zero, the ExpandSpec receives an AbortedResult
 * instead. A non-empty response is handed unchanged to retryRequest.
 */
package ai

import android.content.Context
import android.text.TextUtils
import util.ExpandSpec
import app.util.text.StringDecoder

internal class RetryAction(
    private val retries: Int,
    private val context: Context,
    private val text: String,
    private val fallback: ExpandSpec,
    private val retryRequest: SummaryRequest
) : (String, String, Boolean) -> Unit {

    override fun invoke(
        traceTag: String,
        rawResponse: String,
        throwable: Boolean
    ) {
        val empty = TextUtils.isEmpty(rawResponse)
        if (empty) {
            // Worked example: starting with retries 2, repeated empty responses lead to three
            // sends in total, and the third empty reply aborts.
            if (retries == 0) {
                Exception(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                fallback(AbortedResult())
                return
            }
            AiRequests.startSummaryWithRetry(
                retries = retries - 1,
                context = context,
                text = text,
                fallback = fallback,
                retryRequest = retryRequest
            )
            return
        }
        retryRequest(rawResponse)
    }
}
