/*
 * Starts a summary request for the given text after showing the loading state. The success and
 * error callbacks both wrap the caller's callback, and the request is started through AiRequests
 * with a retry.
 */
package app.ai.handlers

import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity

import ai.AiRequests
import ai.SummaryRequest
import util.ExpandSpec

class AiSummarizeRequestFunction(
    private val activity: AiSummarizeActivity,
    private val text: String
) : (Function1<Boolean, Unit>) -> Unit {

    override fun invoke(callback: Function1<Boolean, Unit>) {
        activity.showLoading()

        val textLocal = text
        val onSuccess = SummaryResultCallback(activity, textLocal, callback)
        val onError = SummaryErrorCallback(activity, callback)
        val builderProvider = SummaryRequest(activity, textLocal, onSuccess)
        AiRequests.startSummaryWithRetry(
            1,
            activity,
            textLocal,
            ExpandSpec(onError, 1),
            builderProvider
        )
    }
}
