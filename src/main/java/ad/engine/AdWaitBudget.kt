package ad.engine

import app.util.text.StringDecoder

class AdWaitBudget(
    val limitMs: Long,
    val clock: () -> Long,
    val canStart: (String) -> Boolean, // false when the wait could not start
    val onExpired: (String) -> Unit
) {
    var inFlight = false
    var armed = false
    var foreground = false
    var cancelled = false
    var disabled = false            // when set, every call is ignored
    var ready = true                // last readiness passed to update()
    var firstRun = true             // the first wait starts without an exhausted budget
    var remainingMs = limitMs
    var lastTickMs = clock()

    fun trigger(reason: String) {
        if (disabled || !inFlight) return
        inFlight = false
        remainingMs = limitMs
        lastTickMs = clock()
        onExpired(reason)
    }

    fun reset() {
        trigger(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        armed = false
        remainingMs = limitMs
    }

    fun stop() {
        update(fg = false, ready = true)
        cancelled = true
        firstRun = false
        trigger(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun update(fg: Boolean, ready: Boolean) {
        if (disabled) return

        val now = clock()
        // The budget is only spent while armed and waiting in the foreground.
        if (foreground && armed && !inFlight && !cancelled) {
            remainingMs -= (now - lastTickMs).coerceAtLeast(0L)
        }
        lastTickMs = now

        foreground = fg
        this.ready = ready

        if (foreground && armed && !inFlight && !cancelled && ready) {
            val reason = if (firstRun) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                if (limitMs <= 0L || remainingMs > 0L) return
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            firstRun = false
            remainingMs = limitMs
            inFlight = true
            if (!canStart(reason)) inFlight = false
        }
    }
}
