package com.nornezo.lorvetix.ai.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun chatChunkInit(buffer: AiAskAiActivity.StreamBuffer, activity: AiAskAiActivity) {
    // Main consumer loop
    while (true) {
        // Wait for the next chunk
        val chunk = buffer.buffer.receive()
        buffer.finished = true

        // Stream all characters in the chunk one by one
        val text = chunk.text
        var charIndex = 0

        for (i in text.indices) {
            if (buffer.streaming) {
                buffer.streaming = false
                break
            }
            charIndex++
            val char = text[i]

            // Append one character on main thread
            withContext(Dispatchers.Main) { chatChunkAppend(chunk, char, activity, charIndex) }

            // Skip delay for spaces/newlines
            if (!char.isWhitespace() && char != '\n' && char != '\r' && char != '\t') {
                delay(20) // Typing delay
            }
        }

        // Store the updated message in the session
        activity.chatSession.updateMessage(chunk.chatMessage)
        buffer.finished = false
        withContext(Dispatchers.Main) { chatChunkFinish(activity) }
    }
}
