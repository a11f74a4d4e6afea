/*
 * Holds one step of a streamed reply: the sent and received messages, their positions and a text.
 * Equality, hash and string form all use the five constructor values. sourceMessage, message and
 * position only forward to sendMessage, receivedMessage and endPos, so they add no state and take
 * no part in equals or hashCode.
 */
package app.chat

import app.data.entity.ChatMessage

/** Event holding the sent and received messages, their positions and a response text. */
class ChatMessageStreamResponsed(
    val sendMessage: ChatMessage,
    val receivedMessage: ChatMessage,
    val startPos: Int,
    val endPos: Int,
    val text: String
) {
    // the names the chat screen reads
    val sourceMessage get() = sendMessage
    val message get() = receivedMessage
    /**
     * position reports endPos; startPos has no alias, so a reader using these names sees only the
     * second index.
     */
    val position get() = endPos

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageStreamResponsed) return false
        if (sendMessage != other.sendMessage) return false
        if (receivedMessage != other.receivedMessage) return false
        if (startPos != other.startPos) return false
        if (endPos != other.endPos) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sendMessage.hashCode()
        result = 31 * result + receivedMessage.hashCode()
        result = 31 * result + startPos.hashCode()
        result = 31 * result + endPos.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMessageStreamResponsed(sendMsg=$sendMessage, receivedMsg=$receivedMessage, pos1=$startPos, pos2=$endPos, text=$text)"
    }
}
