/*
 * Holds one shared English-locale SimpleDateFormat whose pattern comes from StringDecoder.
 */
package app.ui

import app.util.text.StringDecoder
import java.text.SimpleDateFormat
import java.util.Locale

val dateFormat = SimpleDateFormat(
    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    Locale.ENGLISH
)
