/*
 * Holds an immutable record of device, system and package fields.
 */
package com.nornezo.lib.net

/**
 * Only imei, androidId, idfa, mac and ua accept null; the other seven must be supplied.
 */
data class ActiveDeviceBean (
    val imei: String?,
    val androidId: String?,
    val idfa: String?,
    val mac: String?,
    val model: String,
    val manufacturer: String,
    val product: String,
    val osType: Int,
    val osVersionCode: Int,
    val osVersionName: String,
    val packageName: String,
    val ua: String?
)
