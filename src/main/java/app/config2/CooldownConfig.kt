/*
 * Default cooldown delays per failure kind, each a base and a cap in milliseconds, plus a fixed
 * six-hour invalidMs.
 */
package app.config2

/**
 * No fill runs from one minute to thirty minutes, and network from five to thirty seconds.
 */
data class CooldownConfig(
    val noFill: CooldownBackoff = CooldownBackoff(
        baseMs = 60_000L,
        maxMs = 1_800_000L
    ),
    val network: CooldownBackoff = CooldownBackoff(
        baseMs = 5_000L,
        maxMs = 30_000L
    ),
    val timeout: CooldownBackoff = CooldownBackoff(
        baseMs = 15_000L,
        maxMs = 120_000L
    ),
    val other: CooldownBackoff = CooldownBackoff(
        baseMs = 30_000L,
        maxMs = 600_000L
    ),
    val invalidMs: Long = 21_600_000L
)
