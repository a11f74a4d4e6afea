package com.nornezo.lib.net

/** The kind of answer the OCR server gave for a page (stored as its value on the page). */
enum class EOcrResultType(val value: Int) {
    GOOGLE_TEXT(0),
    GOOGLE_CLOUD_TEXT(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): EOcrResultType? = values().firstOrNull { it.value == value }
    }
}
