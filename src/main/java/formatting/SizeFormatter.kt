package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A byte count in binary units (B, K, M, G) with the given number of decimals. */
object SizeFormatter {
    @JvmStatic
    fun format(decimals: Int, size: Long): String {
        val format = DecimalFormat(if (decimals > 0) "0." + "0".repeat(decimals) else "0", DecimalFormatSymbols(Locale.ENGLISH))
        return when {
            size < 1024 -> size.toString() + "B"
            size < 1048576 -> format.format(size / 1024.0) + "K"
            size < 1073741824 -> format.format(size / 1048576.0) + "M"
            else -> format.format(size / 1073741824.0) + "G"
        }
    }
}
