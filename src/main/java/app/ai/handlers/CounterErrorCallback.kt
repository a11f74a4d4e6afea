/*
 * Reports an AI counting task that did not succeed. It clears the loading indicator, shows a
 * message sheet chosen by the task's result type, and then reports false through the supplied
 * callback.
 */
package app.ai.handlers

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiCounterActivity
import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import app.dialog.SimpleMessageSheet

/**
 * AI 计数模式：任务失败/取消的错误展示
 */
internal class CounterErrorCallback(
    private val activity: AiCounterActivity,
    private val callback: (Boolean) -> Unit,
) : (AiBaseTask) -> Unit {

    override fun invoke(task: AiBaseTask) {
        // 隐藏 loading
        activity.hideLoading()

        // Failed and aborted tasks share one title but get different messages. Any other task type
        // shows no sheet, yet callback(false) below still runs.
        when (task) {
            is FailedResult -> {
                val title = activity.getString(R.string.a27)
                val msg = activity.getString(R.string.`as`)
                SimpleMessageSheet(activity, title, msg).show()
            }

            is AbortedResult -> {
                val title = activity.getString(R.string.a27)
                val msg = activity.getString(R.string.at)
                SimpleMessageSheet(activity, title, msg).show()
            }
        }
        callback(false)
    }
}
