package app.chat

import app.data.entity.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * A piece of a question's answer: it is added to the answer message and posted to the chat screen. The chat client
 * hands the whole answer over in one piece, so the answer is finished with it.
 */
class QueryChunkCallback(
    private val index: Int,
    private val responded: Ref.BooleanRef,
    private val lastIndex: Ref.IntRef,
    private val resultItem: Ref.ObjectRef<Any?>,
    private val message: ChatMessage,
    private val session: ChatSession
) : (String, String, Boolean) -> Unit {

    override fun invoke(tag: String, text: String, last: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            val answer = QueryResultCallback(index, responded, lastIndex, resultItem, message, session).answer()
            answer.title += text
            EventBus.getDefault().post(ChatMessageStreamResponsed(message, answer, index, lastIndex.element, text))
            QueryDoneCallback(session, message, index, resultItem, lastIndex).invoke(tag)
        }
    }
}
