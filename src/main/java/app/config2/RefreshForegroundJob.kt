/*
 * Starts a foreground config refresh by reading the application, cache store and traffic from the
 * provider, then calling provider.update with false as its last argument.
 */
package app.config2

import logging.AdLog

internal class RefreshForegroundJob(
    private val provider: SuperAdConfigProvider,
) {
    fun run() {
        val application = provider.application ?: return
        val cacheStore = provider.cacheStore ?: return
        // With no traffic in memory, the traffic type cached for this provider is used; with
        // neither, nothing is refreshed.
        val traffic = provider.trafficSource ?: cacheStore.readTrafficType(provider.provider) ?: return
        // The refresh is skipped only while a fetch runs for the same traffic, so traffic read
        // from the cache still refreshes.
        if (provider.state.loading && traffic == provider.trafficSource) {
            AdLog.Logger2.verbose("config foreground refresh skipped provider=${provider.provider}, traffic=$traffic, reason=already_fetching")
            return
        }

        // The usage-day snapshot is stored on the provider before update is called.
        provider.activationSnapshot = cacheStore.getUsageDays()
        AdLog.Logger2.info("config foreground refresh provider=${provider.provider}, traffic=$traffic, activationDays=${provider.activationSnapshot.activationDays}, usageDays=${provider.activationSnapshot.usageDays}")
        provider.update(application, cacheStore, traffic, false)
    }
}
