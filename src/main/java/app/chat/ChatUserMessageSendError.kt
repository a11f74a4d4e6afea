package app.chat

import app.data.entity.ChatMessage

data class ChatUserMessageSendError(val msg: ChatMessage, val pos: Int)
