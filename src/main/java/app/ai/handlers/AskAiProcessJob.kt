/*
 * Resends a pending chat item to the chat service from a coroutine. Under the session's monitor it
 * checks that the item is still PENDING and still in the session, calls stopStream on it, builds
 * request messages from the item's title, and passes four Retry callbacks to sendWithCallbacks.
 * The chunk, done and result callbacks share mutable holders created here: a result object and an
 * index that starts at -1. The chunk and result callbacks also share a responded flag. The error
 * callback gets only the session, the item and its index. A throw while building or sending is
 * printed, and the item goes to failStream.
 */
package app.ai.handlers

import app.peldalio.ChatGptService
import app.chat.RetryChunkCallback
import app.chat.RetryDoneCallback
import app.chat.RetryErrorCallback
import app.chat.RetryResultCallback
import app.data.entity.AiItemStatus
import app.data.entity.ChatMessage
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AskAiProcessJob(
    private val activity: AiAskAiActivity,
    private val item: ChatMessage
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the job be launched as a coroutine block. run does not suspend, so the whole send
     * happens on the calling thread while the session lock is held.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val session = activity.chatSession
        // Grab the lock manually to safely inspect state and potentially update it.
        synchronized(session) {

            // Re-verify that the item is still in the PENDING state.
            if (item.sendState != AiItemStatus.PENDING) {
                // An item that is no longer PENDING is left untouched, and nothing is sent for it.
                return
            }

            // Find the item index directly.
            val itemIndex = session.indexOf(item)
            // indexOf gives -1 when the item is not in the session, and every callback receives
            // this index, so a missing item must stop here.
            if (itemIndex < 0) {
                return  // Item is not in the list.
            }

            // Manually update the item's state.
            session.stopStream(item, itemIndex)

            try {
                // Build the request from the updated list.
                val requestMessages = session.buildRequestMessages(item.title)
                val resultItem = Ref.ObjectRef<Any?>()
                val lastIndex2 = Ref.IntRef()
                // Starts at -1 rather than the IntRef default of 0. The chunk, done and result
                // callbacks all receive this same holder.
                lastIndex2.element = -1
                val responded = Ref.BooleanRef()

                ChatGptService.sendWithCallbacks(
                        session.sessionId,
                        StringDecoder.decodeXor(byteArrayOf(), byteArrayOf()),
                        requestMessages,
                        RetryChunkCallback(
                        itemIndex,
                            responded,
                            lastIndex2,
                            resultItem,
                            item,
                            session
                        ),
                        RetryErrorCallback(
                            session,
                            item,
                            itemIndex
                        ),
                        RetryDoneCallback(
                        session,
                            item,
                            itemIndex,
                            resultItem,
                            lastIndex2
                        ),
                        RetryResultCallback(
                            itemIndex,
                            responded,
                            lastIndex2,
                            resultItem,
                            item,
                            session
                        )
                )
            } catch (t: Throwable) {
                t.printStackTrace()
                // Reports the failure on the same item and index that the callbacks would have
                // used.
                session.failStream(item, itemIndex)
            }
        }
    }
}
