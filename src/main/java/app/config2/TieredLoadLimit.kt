/*
 * Per-tier load limits picked by ListItem, where zero means unlimited.
 */
package app.config2

data class TieredLoadLimit(
    val low: Int,
    val mid: Int,
    val high: Int
) {
    fun limitFor(item: ListItem): Int {
        val raw = when (item) {
            ListItem.LOW -> low
            ListItem.MID -> mid
            ListItem.HIGH -> high
        }
        // A zero limit becomes Int.MAX_VALUE, so that tier never caps.
        return if (raw == 0) Int.MAX_VALUE else raw
    }
}
