/*
 * Opens the complaint screen for one chat reply, passing the reply's text, the quoted message's
 * text when there is one, and a plain-text transcript of recent chat as intent extras. The
 * transcript uses messages up to and including the reply's index. It skips system, loading and
 * error entries and keeps at most six of the newest. It is then written oldest first, one labelled
 * line per message.
 */
package app.ai.handlers

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import com.nornezo.lorvetix.ai.ui.AiChatComplaintActivity
import app.data.entity.ChatMessage
import app.data.entity.MessageType
import app.util.text.StringDecoder
import com.google.gson.Gson

internal class AskAiComplaintClickListener(
    private val popup: PopupWindow,
    private val activity: AiAskAiActivity,
    private val quotedItem: ChatMessage?,
    private val item: ChatMessage,
    private val historyCount: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        val loadingIntent = Intent(activity, AiChatComplaintActivity::class.java)
        // The quoted-text extra is added only when a quoted message exists.
        if (quotedItem != null) {
            loadingIntent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), quotedItem.title)
        }
        loadingIntent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), item.title)
        val intentName = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        var items = mutableListOf<ChatMessage>()
        // The + 1 makes the slice include the message at historyCount, and reversing puts the
        // newest first so the cap keeps the latest ones. For example, historyCount 9 walks indexes
        // 9 down to 0. historyCount + 1 must not exceed the message count, or subList throws.
        val it =
            activity.chatSession.messages.subList(0, historyCount + 1).reversed()
        var addedCount = 0
        // take at most 6 of the latest user and robot messages
        for (message in it) {
            when (message.messageType) {
                MessageType.SYSTEM, MessageType.LOADING, MessageType.ERROR -> continue
                else -> {}
            }
            // The cap check comes after the type filter, so skipped entries never count toward the
            // six.
            if (addedCount == 6) break
            items.add(message)
            addedCount++
        }
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        items.size
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        Gson().toJson(items)
        val ss = StringBuilder("\n\n")
        ss.append(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        // Reversing again restores chronological order. User lines get a "User:" prefix and robot
        // lines the robot id, and any other type adds no line.
        items.reversed().forEach {
            if (it.messageType == MessageType.USER) {
                ss.append("User:" + it.title)

                ss.append("\n")
            } else if (it.messageType == MessageType.ROBOT) {
                ss.append("${it.robotId}:${it.title}")
                ss.append("\n")
            }
        }
        val s2 = ss.toString()
        loadingIntent.putExtra(intentName, s2)
        activity.startActivity(loadingIntent)
    }
}
