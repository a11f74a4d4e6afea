/*
 * Long-display limits; the 4 * 60 * 60 default interval is 14400 seconds, four hours.
 */
package app.config

data class LongDisplayOptions(
    val enabled: Boolean = true,
    val refreshCountThreshold: Int = 1,
    val maxDailyCount: Int = 4,
    val minIntervalSeconds: Int = 4 * 60 * 60
)
