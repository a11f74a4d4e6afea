/*
 * Describes one pay option: its price and originPrice, period, isDefault and index integers, tags
 * and productId.
 */
package com.nornezo.lib.net

data class PayOptionBean(
    val id: Int,
    val name: String,
    val price: Double,
    val originPrice: Double,
    val period: Int,
    val isDefault: Int,
    val index: Int,
    val tags: List<String>,
    val productId: String
)
