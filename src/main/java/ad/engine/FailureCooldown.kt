/*
 * Computes an exponential cooldown after an ad unit fails to load, and writes it to the store.
 */
package ad.engine

import ads.platform.AdKind
import app.config2.CooldownBackoff
import app.config2.CooldownConfig

internal class FailureCooldown(val store: CapStorage) {

    /** 算出本次失败的退避结果；非强制且为网络/超时失败时返回 null（不入冷却、不计入失败数）。 */
    fun cooldownFor(unitId: String, kind: AdKind, config: CooldownConfig, force: Boolean, now: Long): FailureCooldown2? {
        if (!force && kind in setOf(AdKind.NETWORK, AdKind.TIMEOUT)) return null
        val backoff = when (kind) {
            AdKind.NO_FILL -> config.noFill
            AdKind.NETWORK -> config.network
            AdKind.TIMEOUT -> config.timeout
            // INVALID failures get a fixed delay, because their base and max are both invalidMs.
            AdKind.INVALID -> CooldownBackoff(config.invalidMs, config.invalidMs)
            AdKind.OTHER -> config.other
        }
        // The delay doubles with each recorded failure of this kind, with the shift capped at 30,
        // and is then clamped to maxMs. With a base of 1000 ms, the third failure gives 1000*4 =
        // 4000 ms unless maxMs is lower.
        val failureCount = store.getFailureCount(unitId, kind) + 1
        val duration = (backoff.baseMs * (1L shl minOf(failureCount - 1, 30))).coerceAtMost(backoff.maxMs)
        val cooldownUntil = now + duration
        store.mmkv.k(failureCount, "fail_${kind.name}_$unitId")
        store.mmkv.l(cooldownUntil, "cooldown_$unitId")
        return FailureCooldown2(duration, cooldownUntil)
    }
    
}
