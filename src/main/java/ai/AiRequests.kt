/*
 * Builds two-message chat requests and hands them to ChatGptService.sendInBackground together with
 * a response handler and an error handler. startSummary pairs RetryWithFallback with ErrorRelay,
 * and startSummaryWithRetry pairs RetryAction with ErrorForwarder. Each response handler calls
 * back into the method that created it with retries reduced by one, so the number of re-sends is
 * bounded by the starting count. The first message carries one of the two strings held by this
 * object, and the second carries the caller's text.
 */
package ai

import android.content.Context
import util.ExpandSpec
import app.peldalio.ChatGptService
import app.util.text.StringDecoder

/**
 * Starts summary requests through [ChatGptService]; an empty response is retried
 * until the retry count runs out.
 */
internal object AiRequests {

    /**
     * Initialised once with the object and sent as the content of the first message in
     * startSummaryWithRetry.
     */
    private val primaryKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

    /**
     * Initialised once with the object and sent as the content of the first message in
     * startSummary.
     */
    private val secondaryKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

    /**
     * context is not read here; it is only passed to RetryWithFallback so that a retry can repeat
     * this exact call. The same fallback goes to both handlers, so it can be reached from the
     * error path or from the empty-response path.
     */
    fun startSummary(
        retries: Int,
        context: Context,
        text: String,
        callback: SummaryResultCallback,
        fallback: SummaryFallback
    ) {
        ChatGptService.sendInBackground(
            tag = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            model = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            messages = listOf(
                ChatGptService.buildTextMessage(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    secondaryKey
                ),
                ChatGptService.buildTextMessage(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    text
                )
            ),
            callback = RetryWithFallback(
                retries = retries,
                context = context,
                text = text,
                callback = callback,
                fallback = fallback
            ),
            errorCallback = ErrorRelay(fallback)
        )
    }

    /**
     * When a SummaryRequest is given as retryRequest, a non-empty response goes to it. That
     * SummaryRequest then starts a second chain through startSummary on that response, with one
     * retry.
     */
    fun startSummaryWithRetry(
        retries: Int,
        context: Context,
        text: String,
        fallback: ExpandSpec,
        retryRequest: SummaryRequest
    ) {
        ChatGptService.sendInBackground(
            tag = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            model = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            messages = listOf(
                ChatGptService.buildTextMessage(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    primaryKey
                ),
                ChatGptService.buildTextMessage(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                    text
                )
            ),
            callback = RetryAction(
                retries = retries,
                context = context,
                text = text,
                fallback = fallback,
                retryRequest = retryRequest
            ),
            errorCallback = ErrorForwarder(fallback)
        )
    }
}
