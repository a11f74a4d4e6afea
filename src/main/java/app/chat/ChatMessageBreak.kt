package app.chat

import app.data.entity.ChatMessage

/** Event posted when a break message is added to the chat message list. */
class ChatMessageBreak(val message: ChatMessage, val position: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageBreak) return false
        if (message != other.message) return false
        return position == other.position
    }


    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatMessageBreak(msg=$message, pos=$position)"
    }
}
