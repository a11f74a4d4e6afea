package androidx.room

import logging.AdLog

/** Logs that the return to the foreground only loaded ads. */
class y_2(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() = AdLog.debug("auto open load only")
}
