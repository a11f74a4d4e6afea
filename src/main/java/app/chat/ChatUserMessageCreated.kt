package app.chat

import app.data.entity.ChatMessage

data class ChatUserMessageCreated(val msg: ChatMessage, val pos: Int) {
    // the names the chat screen reads
    val message get() = msg
    val position get() = pos
}
