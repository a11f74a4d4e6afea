/*
 * Carries one order's id, payMode, price and state as immutable values.
 */
package com.nornezo.lib.net

data class OrderStateBean(
    val id: Int,
    val payMode: Int,
    val price: Double,
    val state: Int
)
