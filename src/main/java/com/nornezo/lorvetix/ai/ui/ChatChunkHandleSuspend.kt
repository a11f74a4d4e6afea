package com.nornezo.lorvetix.ai.ui

import app.data.entity.ChatMessage

suspend fun chatChunkHandle(handler: AiAskAiActivity.StreamBuffer, message: ChatMessage, position: Int, text: String) {
    val chunk = AiAskAiActivity.ChatMessageChunk(message, position, text)
    // Hand the chunk over to the consumer loop
    handler.buffer.send(chunk)
}
