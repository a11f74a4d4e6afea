package app.ai.handlers

import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import app.dialog.SimpleMessageSheet
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity

class MindMapResultHandler(
    private val activity: AiMindMapActivity,
    private val callback: (Boolean) -> Unit
) : (AiBaseTask) -> Unit {
    /**
     * Handle Generation Result or Error
     *
     * Handles the failed and aborted AI result states.
     */
    override fun invoke(result: AiBaseTask) {
        activity.hideLoading()

        when (result) {
            // Result is from the failed AI call; inform the user via a dialog.
            is FailedResult -> {
                val title = activity.getString(R.string.a27)
                val content = activity.getString(R.string.`as`)
                SimpleMessageSheet(activity, title, content).show()
            }

            // Result is from the aborted AI call; inform the user that the process was stopped.
            is AbortedResult -> {
                val title = activity.getString(R.string.a27)
                val content = activity.getString(R.string.at)
                SimpleMessageSheet(activity, title, content).show()
            }
        }

        callback.invoke(false)
    }
}
