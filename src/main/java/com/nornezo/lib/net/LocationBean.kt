/*
 * Holds a latitude/longitude pair; the address and creation time may each be null independently.
 */
package com.nornezo.lib.net

data class LocationBean(
    val lat: Double,
    val lon: Double,
    val address: String?,
    val createTime: Long?
)
