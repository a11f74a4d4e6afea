/*
 * Says where an ad was shown, as an optional scene, page and slot.
 */
package ads.events

data class AdPriceLocation(
    val scene: String?,
    val page: String?,
    val slot: String?,
)
