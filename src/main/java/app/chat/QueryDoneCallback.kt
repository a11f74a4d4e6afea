package app.chat

import app.data.entity.ChatMessage
import kotlin.jvm.internal.Ref

/** A question's request is on its way (the question is marked sent), or its answer is complete (the answer is finished). */
class QueryDoneCallback(
    private val session: ChatSession,
    private val message: ChatMessage,
    private val index: Int,
    private val resultItem: Ref.ObjectRef<Any?>,
    private val lastIndex: Ref.IntRef
) : (String) -> Unit {

    override fun invoke(tag: String) {
        val answer = resultItem.element as? ChatMessage
        if (answer == null) {
            session.updateStream(message, index)
        } else {
            session.finishStream(message, answer, index, lastIndex.element, false)
        }
    }
}
