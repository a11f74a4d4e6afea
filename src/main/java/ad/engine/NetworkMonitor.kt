/*
 * Wraps the system connectivity service. At construction it registers a callback for networks with
 * internet capability, so registryOwner runs whenever such a network becomes available, and it
 * answers on demand whether the active network reports internet.
 */
package ad.engine

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.util.text.StringDecoder
import com.nornezo.lorvetix.AndroidApplication

class NetworkMonitor(
    application: AndroidApplication,
    val registryOwner: () -> Unit
) {
    /**
     * The cast throws ClassCastException if the looked-up service is not a ConnectivityManager.
     */
    private val connectivity = application.getSystemService(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    ) as ConnectivityManager

    init {
        connectivity.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            NetworkAvailabilityCallback(this)
        )
    }

    /**
     * Returns false when there is no active network or no capabilities for it; the comparison with
     * true turns a null lookup into false.
     */
    fun hasInternet(): Boolean {
        val network = connectivity.activeNetwork ?: return false
        return connectivity.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
