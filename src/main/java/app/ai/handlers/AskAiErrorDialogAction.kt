/*
 * Error callback for the Ask AI screen that hides the loading indicator, then shows a message
 * sheet whose title and body come from string resources.
 */
package app.ai.handlers

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import app.dialog.SimpleMessageSheet

internal class AskAiErrorDialogAction(private val activity: AiAskAiActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
        SimpleMessageSheet(
            activity,
            activity.getString(R.string.a2y),
            activity.getString(R.string.te)
        ).show()
    }
}
