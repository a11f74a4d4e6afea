/*
 * Keeps a cooldown deadline, set under the instance lock from the current time read from selector
 * plus a duration.
 */
package ad.engine

import com.unity3d.services.core.di.r0_2

internal class CooldownTimer(
    val selector: r0_2,
    state: Long
) {
    var deadline: Long = state
    val clock get() = selector

    @Synchronized
    fun startCooldown(durationMs: Long) {
        val currentTime = (selector.invoke() as Number).toLong()
        // A zero or negative duration clears the deadline to 0; for example, at time 1000 a
        // duration of 500 gives 1500.
        this.deadline = if (durationMs > 0L) {
            // Clamp so that the deadline cannot overflow past Long.MAX_VALUE.
            val remaining = Long.MAX_VALUE - currentTime
            durationMs.coerceAtMost(remaining) + currentTime
        } else {
            0L
        }
    }
}
