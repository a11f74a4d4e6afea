/*
 * For any value of a, handles the result of an AI translation task for the AiTranslatorActivity
 * held in b. Loading is hidden first. A failed or aborted result then shows a message sheet with a
 * shared title and its own message text.
 */
package androidx.work.impl.model

import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import app.dialog.SimpleMessageSheet

class n1_2(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            // 0 (WorkManager's WorkSpecDao) and 1 (Unity Ads' lifecycle observer) are library internals, not built
            else -> {
                val activity = b as AiTranslatorActivity
                val task = any as AiBaseTask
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
                    // Any other result type throws IllegalStateException, after the loading
                    // indicator has already been hidden.
                    throw IllegalStateException()
                }
                Unit
            }
        }
    }
}
