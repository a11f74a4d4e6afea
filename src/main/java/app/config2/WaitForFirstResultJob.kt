/*
 * Delivers the provider's initial fetch result to a callback. A known result is passed at once.
 * Otherwise the callback is added to initialCallbacks and, after two seconds, gets TIMEOUT if it
 * is still registered.
 */
package app.config2

import kotlinx.coroutines.delay
import admodel.FetchResult
import logging.AdLog

internal class WaitForFirstResultJob(
    private val provider: SuperAdConfigProvider,
    private val callback: (FetchResult) -> Unit,
) {
    suspend fun run() {
        val result = provider.initialResult
        if (result != null) {
            callback(result)
            return
        }

        val timeoutMs = 2_000L
        AdLog.Logger2.info("config initial result wait start provider=${provider.provider}, timeoutMs=$timeoutMs")
        provider.initialCallbacks.add(callback)
        // delay suspends without blocking the thread, so the registered callback can be answered
        // while the wait runs.
        delay(timeoutMs)
        // Still registered means no result arrived in time.
        if (provider.initialCallbacks.remove(callback)) {
            AdLog.Logger2.warn("config initial result wait timeout provider=${provider.provider}, timeoutMs=$timeoutMs")
            callback(FetchResult.TIMEOUT)
        }
    }
}
