/*
 * Clears a chat conversation but keeps its leading welcome and tip messages. Each removed message
 * is also deleted from the database. The list is then redisplayed on the main thread. The scan and
 * the removal both happen under the session lock.
 */
package app.ai.handlers

import app.data.entity.MessageType
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import com.nornezo.lorvetix.layer.data.core.ScanService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AskAiTrimJob(private val activity: AiAskAiActivity) : suspend (CoroutineScope) -> Unit {
    // the form the clear button's listener builds it in
    constructor(activity: AiAskAiActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val chatSession = activity.chatSession
        // Removes every message from the first one after the leading welcome and tip messages
        val result = synchronized(chatSession) {
            val messageCount = chatSession.messages.size
            var startIndex = -1
            var index = 0
            // Finds the first message that is neither WELCOME nor TIP, and every message from
            // there on is removed whatever its type. Example: WELCOME, TIP, QUESTION, ANSWER gives
            // startIndex 2.
            while (true) {
                if (index >= messageCount) {
                    break
                }
                val messageType = chatSession.messages[index].messageType
                if (messageType !== MessageType.WELCOME && messageType !== MessageType.TIP) {
                    startIndex = index
                    break
                }
                index++
            }
            // An empty list, or one holding only welcome and tip messages, removes nothing, yet
            // the adapter is still refreshed.
            if (startIndex < 0) {
                return@synchronized Pair<Int, Int>(startIndex, 0)
            }

            val removeCount = messageCount - startIndex
            // Removing at the same index each time works because the list shifts left. With
            // startIndex 2 and removeCount 2, index 2 is removed twice.
            for (i in 0 until removeCount) {
                val removed = chatSession.messages.removeAt(startIndex)
                ScanService.getInstance().database.aiMessageDao.delete(removed)
            }
            return@synchronized Pair(startIndex, removeCount)
        }

        result.component1()
        result.component2()
        withContext(Dispatchers.Main) {
            activity.chatAdapter.setData(activity.chatSession.messages)
        }
    }

}
