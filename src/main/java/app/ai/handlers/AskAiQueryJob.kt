/*
 * Sends a new user query to the chat service from a coroutine. Inside the session monitor it calls
 * addResponse to get an assistant message and its index, applies stopStream to that message,
 * builds request messages from the query, and passes four Query callbacks to sendWithCallbacks. As
 * in the retry path, the chunk, done and result callbacks share a result holder and an index
 * holder set to -1. The chunk and result callbacks also share a responded flag. The error callback
 * gets only the session, the message and its index. Any throw while building or sending is
 * printed, and the message is passed to failStream.
 */
package app.ai.handlers

import app.peldalio.ChatGptService
import app.chat.QueryChunkCallback
import app.chat.QueryDoneCallback
import app.chat.QueryErrorCallback
import app.chat.QueryResultCallback
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AskAiQueryJob(
    private val query: String,
    private val activity: AiAskAiActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        StringDecoder.decodeXor(byteArrayOf(), byteArrayOf())

        val session = activity.chatSession
        // Adding, updating and sending all happen under one hold of the session monitor, so other
        // jobs that lock the same session cannot run between these steps.
        synchronized(session) {

            // Step 1: Add the user's query and a response message to the list.
            val (assistantMsgIndex, assistantMsg) = session.addResponse(query)

            // Step 2: Update the state of the new assistant message.
            session.stopStream(assistantMsg, assistantMsgIndex)

            // Step 3: Build the request and send it.
            try {
                val requestMessages = session.buildRequestMessages(query)

                val resultItem = Ref.ObjectRef<Any?>()
                val lastIndex2 = Ref.IntRef()
                lastIndex2.element = -1
                val responded = Ref.BooleanRef()

                // Send to the service.
                ChatGptService.sendWithCallbacks(
                        session.sessionId,
                        StringDecoder.decodeXor(byteArrayOf(), byteArrayOf()),
                        requestMessages,
                        QueryChunkCallback(
                            assistantMsgIndex,
                            responded,
                            lastIndex2,
                            resultItem,
                            assistantMsg,
                            session
                        ),
                        QueryErrorCallback(
                        session,
                        assistantMsg,
                        assistantMsgIndex
                        ),
                        QueryDoneCallback(
                        session,
                        assistantMsg,
                        assistantMsgIndex,
                        resultItem,
                        lastIndex2
                        ),
                        QueryResultCallback(
                            assistantMsgIndex,
                            responded,
                            lastIndex2,
                            resultItem,
                            assistantMsg,
                            session
                        )
                )
            } catch (t: Throwable) {
                t.printStackTrace()
                // addResponse has already run by this point, so the failure is reported on that
                // message and index.
                session.failStream(assistantMsg, assistantMsgIndex)
            }
        }
    }
}
