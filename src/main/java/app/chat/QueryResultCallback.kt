package app.chat

import app.data.entity.AiItemStatus
import app.data.entity.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** A question's answer has come: its answer message is added to the session (once) and shown. */
class QueryResultCallback(
    private val index: Int,
    private val responded: Ref.BooleanRef,
    private val lastIndex: Ref.IntRef,
    private val resultItem: Ref.ObjectRef<Any?>,
    private val message: ChatMessage,
    private val session: ChatSession
) : (String) -> Unit {

    override fun invoke(tag: String) {
        GlobalScope.launch(Dispatchers.IO) { answer() }
    }

    /** The answer message of [message], added to the session and posted the first time it is asked for. */
    fun answer(): ChatMessage = synchronized(session) {
        if (!responded.element) {
            responded.element = true
            val (answerIndex, answer) = session.addMessage(AiItemStatus.PENDING)
            resultItem.element = answer
            lastIndex.element = answerIndex
            session.replaceMessage(message, answer, index, answerIndex)
        }
        resultItem.element as ChatMessage
    }
}
