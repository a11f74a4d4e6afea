/*
 * Immutable settings for how a fullscreen native ad can be closed: delay, countdown, early close,
 * swipe and back gesture.
 */
package app.config2

/**
 * 全螢幕原生廣告關閉設定。
 */
data class FullscreenNativeClose(
    val delayMs: Long,
    val countdown: Boolean,
    val earlyClose: Boolean,
    val swipe: Boolean,
    val back: Boolean
) {
    companion object {
        /**
         * Fallback with zero delay where swipe is the only enabled way to close.
         */
        val DEFAULT = FullscreenNativeClose(
            delayMs = 0,
            countdown = false,
            earlyClose = false,
            swipe = true,
            back = false
        )
    }
}
