/*
 * Callback that parses the code text of a reply and either passes the parsed value on or tries
 * again. If parsing throws, or it yields null when count is zero, AbortedResult goes to result. If
 * it yields null with count left, RewriteRunner.startRewrite runs again with count - 1, so count
 * caps the number of retries. For example, count 2 allows at most two further attempts.
 */
package ai

import android.content.Context
import androidx.work.impl.model.f
import app.util.text.StringDecoder
import app.callbacks.RewriteResultHandler

class RetryStep(
    val count: Int,
    val activity: Context,
    val result: f,
    val packageName: String,
    val callback: RewriteResultHandler
) : (String, String, Boolean) -> Unit {
    override fun invoke(
        user: String,
        code: String,
        msg: Boolean
    ) {
        val parsed = try {
            RewriteRunner.parseResult(code)
        } catch (t: Throwable) {
            t.printStackTrace()
            result.invoke(AbortedResult())
            return
        }
        // Errors thrown by the restarted rewrite or by the callback also end in AbortedResult
        // rather than propagating.
        try {
            if (parsed == null) {
                if (count == 0) {
                    Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    result.invoke(
                        AbortedResult()
                    )
                } else {
                    val nextRetry = count - 1

                    RewriteRunner.startRewrite(
                        nextRetry,
                        activity,
                        result,
                        packageName,
                        callback
                    )
                }
            } else {
                // Only a non-null parse reaches the callback, and it is never retried after that.
                callback.invoke(parsed)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            result.invoke(AbortedResult())
        }

    }
}
