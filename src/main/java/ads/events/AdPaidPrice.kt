/*
 * Holds a paid CPM together with its optional precision label.
 */
package ads.events

data class AdPaidPrice(
    val cpm: Double,
    val precision: String?,
)
