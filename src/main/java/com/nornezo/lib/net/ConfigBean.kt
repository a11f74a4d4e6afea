/*
 * Pairs a non-null string key with a value of any type, including null.
 */
package com.nornezo.lib.net

data class ConfigBean(
    val key: String,
    val value: Any?
)
