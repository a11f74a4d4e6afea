/*
 * Pairs a sent message with its received reply and two positions; position exposes pos2, not pos1.
 */
package app.chat

import app.data.entity.ChatMessage

data class ChatRobotMessageCreated(
  val sendMsg: ChatMessage,
  val receivedMsg: ChatMessage,
  val pos1: Int,
  @JvmField val pos2: Int,
  val isStream: Boolean = true
) {
    // the names the chat screen reads
    val sourceMessage get() = sendMsg
    val message get() = receivedMsg
    val position get() = pos2
}
