/*
 * Turns the result of an AI rewrite task into UI, with b as the rewrite activity and c as a
 * one-argument callback. Loading is hidden first. A failed or aborted result then shows a message
 * sheet that has a shared title and a result-specific text, and the callback is passed false.
 */
package androidx.work.impl.model

import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import app.dialog.SimpleMessageSheet
import app.error.UnknownTypeException

class f(
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val a: Int
) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            else -> {
                val activity = b as AiRewriteActivity
                val callback = c as Function1<Any?, Unit>
                val task = any as AiBaseTask
                // Hiding happens before the type check, so the loading indicator is gone even when
                // the throw below is reached.
                activity.hideLoading()
                if (task is FailedResult) {
                    val title = activity.getString(R.string.a27)
                    val msg = activity.getString(R.string.`as`)
                    SimpleMessageSheet(activity, title, msg).show()
                } else if (task is AbortedResult) {
                    val title = activity.getString(R.string.a27)
                    val msg = activity.getString(R.string.at)
                    SimpleMessageSheet(activity, title, msg).show()
                } else {
                    // Any other task type throws before the callback runs, so the callback only
                    // ever receives false, after an error sheet has been shown.
                    throw UnknownTypeException(0)
                }
                callback.invoke(false)
                Unit
            }
        }
    }
}
