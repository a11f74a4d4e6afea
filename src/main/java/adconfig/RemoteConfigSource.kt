package adconfig

import com.nornezo.lorvetix.AndroidApplication

/** How a remote config fetch ended: the fetched values activated (or already active), or why it failed. */
sealed interface FetchResult2 {
    data class Success(val activated: Boolean) : FetchResult2
    data class Failure(val reason: String) : FetchResult2
}

/** A remote config service the ad config provider reads its values from. */
interface RemoteConfigSource {
    fun initialize(application: AndroidApplication)
    fun refresh(minimumFetchIntervalInSeconds: Long, map: Map<String?, Any?>)
    fun getString(key: String): String
}
