/*
 * Pairs a name with an action string and optional params string, compared by value as a data
 * class.
 */
package com.nornezo.lib.net

data class MessageActionBean(
    val name: String,
    val action: String,
    val params: String?
)
