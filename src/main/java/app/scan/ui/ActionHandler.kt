package app.scan.ui

import android.view.View
import app.cloud.signin.CloudFileCache
import app.dialog.SimpleMessageSheet
import app.exception.UnknownTypeException
import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.ai.ui.AiCounterActivity

/**
 * 多功能回调 lambda。
 * code=0: 根据结果切换列表布局与开关布局  code!=0: AI 计数结果回调
 */
class ActionHandler(
    private val context: Any,
    private val callback: Any,
    private val code: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        if (code == 0) {
            // 切换列表布局与开关布局的显示
            val fragment = context as FileListFragment
            val activity = callback as MainActivity
            val checked = result as Boolean
            if (checked) {
                fragment.getBinding().listLayout.root.visibility = View.VISIBLE
                fragment.getBinding().switchLayout.root.visibility = View.INVISIBLE
                fragment.updateSubtitle()
            } else {
                fragment.getBinding().listLayout.root.visibility = View.INVISIBLE
                fragment.getBinding().switchLayout.root.visibility = View.VISIBLE
                val switched = fragment.getBinding().switchLayout.syncSwitch
                CloudFileCache.getCurrentTask()
                switched.isChecked = true
                activity.hideLoading()
            }
        } else {
            // AI 计数任务结果回调
            val activity = context as AiCounterActivity
            val callback = callback as (Boolean) -> Unit
            val task = result as AiBaseTask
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
            callback(false)
        }
    }
}
