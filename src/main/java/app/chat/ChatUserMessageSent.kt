package app.chat

import app.data.entity.ChatMessage

data class ChatUserMessageSent(val msg: ChatMessage, val pos: Int)
