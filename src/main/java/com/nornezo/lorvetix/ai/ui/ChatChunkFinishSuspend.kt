/*
 * Has the activity update its send button after each streamed chunk.
 */
package com.nornezo.lorvetix.ai.ui

suspend fun chatChunkFinish(activity: AiAskAiActivity) {
    activity.updateSendButton()
}
