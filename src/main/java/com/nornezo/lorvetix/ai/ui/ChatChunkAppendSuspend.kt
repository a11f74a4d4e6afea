package com.nornezo.lorvetix.ai.ui

suspend fun chatChunkAppend(
    chunk: AiAskAiActivity.ChatMessageChunk, char: Char, activity: AiAskAiActivity, count: Int
) {
    chunk.chatMessage.title += char.toString()
    activity.chatAdapter.notifyMessageChanged(chunk.chatMessage)
    // Follow the text with a scroll every eighth character
    if (activity.pendingScroll && count % 8 == 0)
        activity.binding.recyclerView.smoothScrollToPosition(chunk.position)
}
