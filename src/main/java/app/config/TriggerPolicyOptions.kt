/*
 * Per-trigger switch, with an interval in seconds and a daily limit.
 */
package app.config

data class TriggerPolicyOptions(
    val enabled: Boolean,
    val intervalSeconds: Int,
    val dailyLimit: Int
)
