package app.color

import androidx.core.graphics.ColorUtils as CoreColorUtils

/** The background of a pinned row: the colour, faint. */
object ColorUtils {
    @JvmStatic
    fun highlightColor(color: Int): Int = CoreColorUtils.setAlphaComponent(color, 0x33)

    @JvmStatic
    fun adjustColor(color: Int): Int = highlightColor(color)

    @JvmStatic
    fun opaque(color: Int): Int = highlightColor(color)
}
