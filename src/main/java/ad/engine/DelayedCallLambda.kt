package ad.engine

import kotlinx.coroutines.delay

internal class DelayedCallLambda(
    private val owner: AdEngine,
    private val request: PreloadAdGroup,
    private val delayMillis: Long
) {
    // Waits three platform load timeouts before preloading the group again.
    suspend operator fun invoke() {
        val t = owner.config.global.platformLoadTimeoutMs * 3L
        delay(t)
        owner.preloadGroup(request = request, delayMs = delayMillis)
    }
}
