package ad.engine

import logging.AdLog

/**
 * Forwards log messages to [AdLog].
 */
internal class LogForwarder : (String) -> Unit {
    override fun invoke(message: String) {
        AdLog.d(message)
    }
}
