/*
 * Shares one English-locale SimpleDateFormat built from a decoded pattern; displayFormat returns
 * that same instance.
 */
package app.ui

import app.util.text.StringDecoder.xorDecode
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats2 {
    val dateFormat = SimpleDateFormat(
        xorDecode(
            byteArrayOf(),
            byteArrayOf()
        ),
        Locale.ENGLISH
    )

    val displayFormat get() = dateFormat
}
