/*
 * Handles an item-count response using only its body. A parsed result goes to onResult. A body
 * that does not parse reissues the request through AiCounterItems.countItems with retriesLeft
 * minus one, or, once retriesLeft is zero or below, reports an AbortedResult to onFailure.
 */
package ai

import android.content.Context
import android.graphics.Bitmap
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.ai.service.AiCounterResult

class CounterCallback(
    val retriesLeft: Int,
    val context: Context,
    val bitmap: Bitmap,
    val onFailure: (AbortedResult) -> Unit,
    val onResult: (AiCounterResult) -> Unit
) : (String, String, Boolean) -> Unit {

    override fun invoke(requestId: String, body: String, isError: Boolean) {
        // requestId and isError are not read; the outcome depends only on whether parseResult
        // returns null.
        val parsed = AiCounterItems.parseResult(body)

        if (parsed == null) {
            if (retriesLeft <= 0) {
                Exception(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                onFailure(AbortedResult())
            } else {
                AiCounterItems.countItems(
                    retriesLeft - 1,
                    context,
                    bitmap,
                    onResult,
                    onFailure
                )
            }
        } else {
            onResult(parsed)
        }
    }
}
