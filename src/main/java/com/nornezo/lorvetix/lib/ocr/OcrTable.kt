/*
 * Immutable single-string wrapper; data class equality compares only the xls text.
 */
package com.nornezo.lorvetix.lib.ocr

data class OcrTable(
    val xls:String
)
