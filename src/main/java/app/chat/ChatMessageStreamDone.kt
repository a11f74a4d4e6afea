/*
 * Packages the outcome of one finished stream as an event value: the sent and received messages,
 * their list positions, and whether an error occurred. ChatSession.finishStream posts it on the
 * event bus. Equality and hashing use all five constructor values, so two events that differ only
 * in hasError compare unequal.
 */
package app.chat

import app.data.entity.ChatMessage

/** Event posted by [ChatSession.finishStream], with hasError passed through from the caller. */
class ChatMessageStreamDone(
    val sendMessage: ChatMessage,
    val receivedMessage: ChatMessage,
    val startPos: Int,
    val endPos: Int,
    val hasError: Boolean
) {
    // the name the chat screen reads
    val message get() = receivedMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageStreamDone) return false
        if (sendMessage != other.sendMessage) return false
        if (receivedMessage != other.receivedMessage) return false
        if (startPos != other.startPos) return false
        if (endPos != other.endPos) return false
        return hasError == other.hasError
    }


    /**
     * Folds the fields in constructor order with the multiplier 31, matching the order equals
     * checks them.
     */
    override fun hashCode(): Int {
        var result = sendMessage.hashCode()
        result = 31 * result + receivedMessage.hashCode()
        result = 31 * result + startPos.hashCode()
        result = 31 * result + endPos.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMessageStreamDone(sendMsg=$sendMessage, receivedMsg=$receivedMessage, pos1=$startPos, pos2=$endPos, hasError=$hasError)"
    }
}
