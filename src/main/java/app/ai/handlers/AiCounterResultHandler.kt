/*
 * Runs when a counter result arrives: it hides the loading state, shows the result, then reports
 * true to the callback.
 */
package app.ai.handlers

import com.nornezo.lorvetix.ai.service.AiCounterResult
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

class AiCounterResultHandler(
    private val activity: AiCounterActivity,
    private val callback: (Boolean) -> Unit
) : (AiCounterResult) -> Unit {

    override fun invoke(result: AiCounterResult) {
        activity.hideLoading()
        activity.showResult(result)
        callback.invoke(true)
    }
}
