/*
 * Labelled key/value entry; key and label are fixed, only value can change.
 */
package com.nornezo.lorvetix.lib.ocr

data class OcrKeyValue(
    val key:String,
    val label:String,
    var value:String
)
