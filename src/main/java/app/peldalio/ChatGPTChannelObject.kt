/*
 * Bundles one chat request: the tag, model and messages, the result and error callbacks, whether
 * to stream, and optional stream start and end callbacks.
 */
package app.peldalio

import com.aallam.openai.api.chat.ChatMessage

data class ChatGPTChannelObject(

    val tag: String,
    val model: String,
    val messages: List<ChatMessage>,
    val callback: (String, String, Boolean) -> Unit,
    val errorCallback: (String, Throwable) -> Unit,
    val isStreamMode: Boolean,
    val onStreamStart: ((String) -> Unit)?,
    val onStreamDone: ((String) -> Unit)?

)
