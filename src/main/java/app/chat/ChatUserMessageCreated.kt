package app.chat

import app.data.entity.ChatMessage

data class ChatUserMessageCreated(val msg: ChatMessage, val pos: Int)
