/*
 * Scan outcome record: scan type is required, all other fields may be null.
 */
package com.nornezo.lorvetix.lib.ocr

import com.nornezo.lib.net.EOcrResultType

data class OcrData(
    val ocrType: EScanImageType,
    val ocrResultType: EOcrResultType?,
    val ocrResult: String?,
    val ocrLang: String?,
    val ocrInfoType: EOcrInfoType?,
    val ocrInfo: String?,
)
