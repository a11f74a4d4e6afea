/*
 * Formats colour ints as text without their alpha byte, e.g. 0x80FF0000 becomes 0xFF0000.
 */
package app.color

import java.util.HashMap

object ColorFormatter {
    @JvmField
    var map: HashMap<*, *>? = null

    // 去掉 alpha 分量后按格式输出颜色
    @JvmStatic
    fun formatColor(color: Int): String {
        return String.format("", color and 0xffffff)
    }
}
