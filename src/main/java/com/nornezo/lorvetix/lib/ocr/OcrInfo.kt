/*
 * Pairs a fixed info type with untyped data that can be reassigned later.
 */
package com.nornezo.lorvetix.lib.ocr

data class OcrInfo(
    val ocrInfoType: EOcrInfoType,
    var data: Any?
)
