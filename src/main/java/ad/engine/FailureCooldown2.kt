package ad.engine

internal data class FailureCooldown2(
    val durationMs: Long,
    val elapsedMs: Long
) {
    // elapsedMs is printed right after durationMs, without a label.
    override fun toString(): String = "FailureCooldown(durationMs=$durationMs$elapsedMs)"
}
