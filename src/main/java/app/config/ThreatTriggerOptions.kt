/*
 * Threat trigger limits; the 8 * 60 * 60 defaults are 28800 seconds, eight hours.
 */
package app.config

data class ThreatTriggerOptions(
    val enabled: Boolean = true,
    val intervalSeconds: Int = 8 * 60 * 60,
    val dailyLimit: Int = 2,
    val firstTimeThresholdSeconds: Int = 8 * 60 * 60,
    val returnAfterAwaySeconds: Int = 16 * 60 * 60
)
