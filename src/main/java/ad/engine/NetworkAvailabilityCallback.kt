/*
 * Forwards each network-available signal from the system to the monitor's registryOwner function.
 */
package ad.engine

import android.net.ConnectivityManager
import android.net.Network

class NetworkAvailabilityCallback(
    private val owner: NetworkMonitor
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        owner.registryOwner.invoke()
    }
}
