/*
 * Holds one shared English-locale SimpleDateFormat whose pattern comes from
 * StringDecoder.xorDecode.
 */
package app.peldalio

import app.util.text.StringDecoder
import java.text.SimpleDateFormat
import java.util.Locale

object HttpDateHolder {
    @JvmField
    val dateFormat = SimpleDateFormat(
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
        Locale.ENGLISH
    )
}
