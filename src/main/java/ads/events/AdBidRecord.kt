/*
 * Groups the top two price snapshots with the chosen winner, mode and placement.
 */
package ads.events

data class AdBidRecord(
    val first: AdPriceSnapshot,
    val second: AdPriceSnapshot,
    val winnerId: String,
    val mode: String,
    val location: AdPriceLocation,
)
