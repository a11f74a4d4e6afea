package app.chat

import app.data.entity.ChatMessage

/** A question's request failed: the question is marked failed. */
class QueryErrorCallback(
    private val session: ChatSession,
    private val message: ChatMessage,
    private val index: Int
) : (String, Throwable) -> Unit {

    override fun invoke(tag: String, error: Throwable) {
        error.printStackTrace()
        session.failStream(message, index)
    }
}
