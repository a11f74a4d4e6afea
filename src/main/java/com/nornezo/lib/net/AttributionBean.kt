/*
 * Holds an immutable record of four numeric fields; only money may be null.
 */
package com.nornezo.lib.net

data class AttributionBean (
    val dataType: Int,
    val dataId: Int,
    val eventType: Int,
    val money: Double?
)
