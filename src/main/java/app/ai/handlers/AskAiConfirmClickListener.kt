/*
 * Closes the popup and asks the user to confirm before acting on a chat message. The OK button
 * runs AskAiRunnable with the message and its list position, and the cancel button is given no
 * action.
 */
package app.ai.handlers

import android.view.View
import android.widget.PopupWindow
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import app.data.entity.ChatMessage
import com.nornezo.lib.util.DialogUtils

internal class AskAiConfirmClickListener(
    private val popup: PopupWindow,
    private val activity: AiAskAiActivity,
    private val position: Int,
    private val item: ChatMessage
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        DialogUtils.showConfirmDialog(
            activity,
            activity.getString(R.string.a44),
            activity.getString(R.string.f0),
            activity.getString(android.R.string.ok),
            activity.getString(android.R.string.cancel),
            AskAiRunnable(activity, item, position),
            null
        )
    }
}
