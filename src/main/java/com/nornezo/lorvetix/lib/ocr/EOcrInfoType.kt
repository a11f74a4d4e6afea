package com.nornezo.lorvetix.lib.ocr

/** The form a page's OCR result is shown in (stored as its value on the page). */
enum class EOcrInfoType(val value: Int) {
    NOT_SCANNNED(0),
    UNKNOWN(1),
    OCR_TEXT(2),
    OCR_KEY_VALUE(3),
    OCR_TABLE(4),
    OCR_GOOGLE_TEXT(5),
    OCR_GOOGLE_CLOUD_TEXT(6);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): EOcrInfoType? = values().firstOrNull { it.value == value }
    }
}
