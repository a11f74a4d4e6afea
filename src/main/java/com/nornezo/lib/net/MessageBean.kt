/*
 * Holds one message as immutable values: its sender, text, state, actions, remind modes, read
 * state and timestamps.
 */
package com.nornezo.lib.net

/**
 * Each nullable property may arrive as null, and the generated equality compares every property.
 */
data class MessageBean(
    val id: Int?,
    val type: Int,
    val fromUserId: Int?,
    val fromUserName: String?,
    val fromUserAvatar: String?,
    val message: String,
    val remindId: Int?,
    val state: Int,
    val stateText: String?,
    val actions: List<MessageActionBean>?,
    val remindModes: List<String>?,
    val readState: Int,
    val doneTime: Long?,
    val createTime: Long
)
