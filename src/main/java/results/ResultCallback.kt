package results

import logging.AdLog

/** Logs the result of an optional SDK step. */
class ResultCallback(@JvmField val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let { AdLog.warn("superad optional integration failed reason=${it.message}") }
    }
}
