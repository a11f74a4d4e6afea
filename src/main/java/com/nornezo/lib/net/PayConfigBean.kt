/*
 * Pairs the list of pay mode codes with the list of pay options.
 */
package com.nornezo.lib.net

data class PayConfigBean(
    val payModes: List<Int>,
    val payOptions: List<PayOptionBean>,
)
