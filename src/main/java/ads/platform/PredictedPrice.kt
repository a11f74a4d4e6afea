/*
 * Estimated CPM in USD with its source; predictedCpmUsd mirrors cpmUsd.
 */
package ads.platform

/** 单条预估价 + 其数据来源。 */
data class PredictedPrice(
    val cpmUsd: Double,
    val source: PriceSource,
) {
    val predictedCpmUsd: Double get() = cpmUsd
}
