/*
 * Acts as a one-argument callback whose behavior is chosen by the constructor's code. For a
 * nonzero code, it casts the untyped context, callback and result to an AI counter activity, a
 * Boolean callback and an AI task. It then hides loading, shows a message sheet for a failed or
 * aborted result, and reports false.
 */
package app.scan.ui

import app.dialog.SimpleMessageSheet
import app.error.UnknownTypeException
import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

/**
 * 多功能回调 lambda。
 * code!=0: AI 计数结果回调
 */
class ActionHandler(
    private val context: Any,
    private val callback: Any,
    private val code: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        if (code == 0) {
            // code 0 (FileListFragment's list/sync-switch toggle; FileListFragment is left out for good) dropped
        } else {
            // AI 计数任务结果回调
            val activity = context as AiCounterActivity
            val callback = callback as (Boolean) -> Unit
            val task = result as AiBaseTask
            // Loading is hidden before the type check, so it is already gone even when the else
            // branch throws.
            activity.hideLoading()
            when (task) {
                is FailedResult -> SimpleMessageSheet(
                    activity,
                    activity.getString(R.string.a27),
                    activity.getString(R.string.`as`)
                ).show()
                is AbortedResult -> SimpleMessageSheet(
                    activity,
                    activity.getString(R.string.a27),
                    activity.getString(R.string.at)
                ).show()
                else -> throw UnknownTypeException(0)
            }
            // Reached only for failed or aborted results, because any other task type throws
            // first.
            callback(false)
        }
    }
}
