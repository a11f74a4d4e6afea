/*
 * Global cooldown switch; the interval defaults to zero seconds when omitted.
 */
package app.config

data class GlobalCooldownOptions(
    val enabled: Boolean,
    val intervalSeconds: Int = 0
)
