/*
 * Applies the result of checking a cached config on the provider. An accepted cache becomes
 * lastRemoteJson, the state source becomes CACHE, and the initial result completes as CACHED. A
 * rejected cache is removed from the store and its reason is kept as the state error.
 */
package app.config2

import admodel.ConfigSource
import admodel.FetchResult
import admodel.ConfigTraffic
import logging.AdLog

internal class RestoreCachedConfigJob(
    private val provider: SuperAdConfigProvider,
    private val generation: Long,
    private val traffic: ConfigTraffic,
    private val applied: Boolean,
    private val cachedConfig: String,
    private val store: TrafficStore,
    private val rejectReason: String,
) {
    fun run() {
        // If the provider's generation has changed since this job was created, the result is stale
        // and is dropped without touching state.
        if (provider.generation != generation) {
            AdLog.Logger2.verbose("config cache restore ignored provider=${provider.provider}, traffic=$traffic, reason=stale_generation")
            return
        }
        if (applied) {
            provider.lastRemoteJson = cachedConfig
            provider.state = provider.state.copy(source = ConfigSource.CACHE, loading = false)
            AdLog.Logger2.info("config cache restore applied provider=${provider.provider}, traffic=$traffic")
            provider.completeInitial(FetchResult.CACHED)
            return
        }

        // Both branches clear loading, but only this branch deletes the stored config for this
        // provider and traffic.
        store.removeConfig(provider.provider, traffic)
        provider.state = provider.state.copy(error = rejectReason, loading = false)
        AdLog.Logger2.warn("config cache rejected provider=${provider.provider}, traffic=$traffic, reason=$rejectReason")
    }
}
