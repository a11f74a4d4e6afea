/*
 * Receives a finished counting result, clears the loading indicator and then has the activity
 * display the result.
 */
package app.ai.handlers

import com.nornezo.lorvetix.ai.service.AiCounterResult
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

/**
 * AI 计数模式：生成结果回调
 */
internal class CounterResultCallback(
    private val activity: AiCounterActivity
) : (AiCounterResult) -> Unit {

    override fun invoke(result: AiCounterResult) {
        activity.hideLoading()
        activity.showResult(result)
    }
}
