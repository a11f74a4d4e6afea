package dramerex

import java.util.Locale

/** A number as text with at most two decimals. */
object vc0 {
    @JvmStatic
    fun b(value: Double): String = String.format(Locale.ROOT, "%.2f", value).trimEnd('0').trimEnd('.')
}
