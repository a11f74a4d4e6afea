/*
 * Handles a finished count by hiding the activity's loading state, showing the result, then
 * passing true to the callback it was built with.
 */
package app.ai.handlers

import com.nornezo.lorvetix.ai.service.AiCounterResult
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

internal class CounterResultHandler(
    private val activity: AiCounterActivity,
    private val callback: (Boolean) -> Unit
) : Function1<AiCounterResult, Unit> {

    override fun invoke(aiResult: AiCounterResult) {
        activity.hideLoading()
        activity.showResult(aiResult)
        val z = true
        callback.invoke(z)
    }
}
