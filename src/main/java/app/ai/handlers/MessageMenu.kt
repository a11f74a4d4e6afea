/*
 * Shows a focusable popup beside a tapped chat message and gives each option's listener the popup,
 * the message and its adapter position. The item just before the message is passed on as the
 * user's question.
 */
package app.ai.handlers

import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.text.TextUtilsCompat
import app.data.entity.ChatMessage
import app.data.entity.MessageType
import app.home.LocaleManager
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity

// Popup menu for a chat message. Builds the PopupWindow and wires its options to
// CopyAnswerClickListener, AskAiConfirmClickListener and AskAiComplaintClickListener;
// the complaint option is only shown for answer messages.
class MessageMenu(
    val activity: AiAskAiActivity
) {
    fun showMessageMenu(anchor: View, message: ChatMessage, position: Int) {
        // Index position - 1 is the preceding adapter item; at position 0 getOrNull returns null,
        // so the complaint listener can receive a null question.
        val userQuestion = activity.chatAdapter.items.getOrNull(position - 1) as ChatMessage?
        val menuView = activity.getLayoutInflater().inflate(R.layout.ll, null)
        // -2 is WRAP_CONTENT for both sides, so the popup takes the size of the inflated menu.
        val popup = PopupWindow(menuView, -2, -2)
        popup.setFocusable(true)
        popup.setOutsideTouchable(true)
        // Direction 1 is right-to-left. Offsetting x by the anchor's negative width, for example
        // -200 for a 200px anchor, moves the popup to the left.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(LocaleManager.getCurrentLocale()) == 1) {
            popup.showAsDropDown(anchor, -anchor.getWidth(), 0)
        } else {
            popup.showAsDropDown(anchor, 0, 0)
        }
        val complaintLayout = menuView.findViewById<LinearLayout>(R.id.ix)
        // 0 is VISIBLE and 8 is GONE, so for non-answer messages the complaint row takes no space.
        complaintLayout.setVisibility(
            if (message.messageType == MessageType.ANSWER) 0 else 8
        )
        menuView.findViewById<LinearLayout>(R.id.jc)
            .setOnClickListener(CopyAnswerClickListener(popup, message, activity))
        menuView.findViewById<LinearLayout>(R.id.kv)
            .setOnClickListener(AskAiConfirmClickListener(popup, activity, position, message))
        complaintLayout.setOnClickListener(
            AskAiComplaintClickListener(popup, activity, userQuestion, message, position)
        )
    }
}
