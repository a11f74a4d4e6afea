package app.config2

import admodel.ConfigTraffic
import com.nornezo.lorvetix.AndroidApplication

/** Hears whether the engine took the cached config restored at start; a rejected one is removed from the cache. */
internal class CacheRestoreCallback(
    private val provider: SuperAdConfigProvider,
    private val generation: Long,
    private val traffic: ConfigTraffic,
    private val cachedConfig: String,
    private val store: TrafficStore,
) : (Boolean, String?) -> Unit {
    override fun invoke(applied: Boolean, reason: String?) =
        RestoreCachedConfigJob(provider, generation, traffic, applied, cachedConfig, store, reason.orEmpty()).run()
}

/** Hears whether the engine took the cached config of a new traffic type, then fetches that traffic's remote config. */
internal class CacheHitCallback(
    private val provider: SuperAdConfigProvider,
    private val generation: Long,
    private val traffic: ConfigTraffic,
    private val cachedConfig: String,
    private val store: TrafficStore,
    private val application: AndroidApplication,
) : (Boolean, String?) -> Unit {
    override fun invoke(applied: Boolean, reason: String?) {
        RestoreCachedConfigJob(provider, generation, traffic, applied, cachedConfig, store, reason.orEmpty()).run()
        if (provider.generation == generation) provider.fetchRemote(application, store, traffic, generation)
    }
}
