/*
 * Carries one OCR outcome: a typed result kind, an untyped nullable payload, and current plus
 * original width and height.
 */
package com.nornezo.lib.net

data class GoogleOcrResult(
    val action: String,
    val lang: String,
    val resultType: EOcrResultType,
    val result: Any?,
    val width: Int,
    val height: Int,
    val originalWidth: Int,
    val originalHeight: Int
)
