/*
 * Rebuilds the activity's chat session from stored messages, then refreshes the chat screen. The
 * session object serves as the lock. Clearing, reloading and fixing statuses all happen under it,
 * so other jobs that lock the same session never see a half-filled list. Database work runs on the
 * caller's dispatcher. Only the adapter and view updates switch to the main thread, after the
 * message count is read.
 */
package app.ai.handlers

import android.view.View
import app.data.entity.AiItemStatus
import app.data.entity.MessageType
import app.ui.pixel.DeferredAction
import app.util.text.StringDecoder
import com.google.gson.Gson
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AskAiLoadJob(private val activity: AiAskAiActivity) {

    suspend fun run() {
        val chatSession = activity.chatSession
        // Clearing first makes a repeated run replace the list rather than append duplicate
        // messages.
        synchronized(chatSession) {
            chatSession.messages.clear()
            var messageList = chatSession.repository.aiMessageDao.getBySession(chatSession.sessionId)
            StringDecoder.xorDecode(ByteArray(0), ByteArray(0))
            Gson().toJson(messageList)
            // A session with no stored rows gets a status message added through the activity
            // instead.
            if (messageList.isEmpty()) {
                synchronized(chatSession) {
                    chatSession.addStatusMessage(activity)
                }
            } else {
                chatSession.messages.addAll(messageList)
            }
            // Answers left running by an earlier session are marked stopped and saved again
            val messageList2 = chatSession.messages
            for (message in messageList2) {
                if (message.messageType === MessageType.ANSWER && message.sendState === AiItemStatus.RUNNING) {
                    message.sendState = AiItemStatus.STOPPED
                    chatSession.repository.aiMessageDao.update(
                        message
                    )
                }
            }
        }

        val itemCount = synchronized(chatSession) {
            chatSession.messages.size
        }
        withContext(Dispatchers.Main) {
            activity.chatAdapter.setData(activity.chatSession.messages)
            activity.updateSendButton()

            activity.binding.messageListView.visibility =
                if (itemCount < 0) View.GONE else View.VISIBLE
            // Posting queues this on the list view, so it runs after the adapter data set above.
            activity.binding.messageListView.post(
                DeferredAction(
                    activity,
                    3
                )
            )


            activity.hideLoading()
        }
    }

}
