/*
 * Handles an item-count response and guards every step: a parse that throws, a retry call that
 * throws or an onResult that throws each ends in an AbortedResult sent to onFailure. A null parse
 * retries through AiCounterItems.countItemsSafely with retriesLeft minus one until retriesLeft is
 * zero or below.
 */
package ai

import android.content.Context
import android.graphics.Bitmap
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.ai.service.AiCounterResult

class CounterRetryCallback(
    val retriesLeft: Int,
    val context: Context,
    val bitmap: Bitmap,
    val onFailure: (AbortedResult) -> Unit,
    val onResult: (AiCounterResult) -> Unit
) : (String, String, Boolean) -> Unit {

    override fun invoke(requestId: String, body: String, isError: Boolean) {
        val parsed = try {
            AiCounterItems.parseResult(body)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            onFailure(AbortedResult())
            // Returning here keeps a throwing parse from also reaching the retry or onResult
            // branches.
            return
        }

        if (parsed == null) {
            try {
                if (retriesLeft <= 0) {
                    Exception(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    onFailure(AbortedResult())
                } else {
                    AiCounterItems.countItemsSafely(
                        retriesLeft - 1,
                        context,
                        bitmap,
                        onResult,
                        onFailure
                    )
                }
            } catch (ex2: Throwable) {
                ex2.printStackTrace()
                onFailure(AbortedResult())
            }
        } else {
            try {
                // A throw from inside onResult is also turned into onFailure, so one response can
                // start onResult and then still reach onFailure.
                onResult(parsed)
            } catch (ex3: Throwable) {
                ex3.printStackTrace()
                onFailure(AbortedResult())
            }
        }
    }
}
