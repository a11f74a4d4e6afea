/*
 * Handles the Play install referrer connection. On an OK setup, it stores the referrer string
 * under KEY_INSTALL_REFERRER and calls the callback if AdRevenueTracker.userSource moves to a
 * different category. Failures are printed and leave state untouched.
 */
package attribution

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerCallback(
    private val referrerClient: InstallReferrerClient,
    private val callback: StateChangeLambda) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other setup response skips the work, so nothing is stored.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return

        try {
            referrerClient.installReferrer?.run {
                // A null referrer string throws here, and the catch below absorbs it before
                // anything is written.
                val referrerUrl = installReferrer!!
                // Read before the write, so a category change caused by the new referrer can be
                // detected, e.g. UNKNOWN to GUESS_PAID.
                val prevUserSource = AdRevenueTracker.userSource
                AdRevenueTracker.mmkv.putString(AdRevenueTracker.KEY_INSTALL_REFERRER, referrerUrl)
                val userSource = AdRevenueTracker.userSource
                if (prevUserSource != userSource) {
                    callback(prevUserSource, userSource)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
