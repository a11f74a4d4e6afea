/*
 * Starting and ceiling delay, in milliseconds, for one cooldown kind.
 */
package app.config2

data class CooldownBackoff(
    val baseMs: Long,
    val maxMs: Long
)
