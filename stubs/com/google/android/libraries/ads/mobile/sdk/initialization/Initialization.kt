// Stand-in for Google's next-gen mobile ads SDK (not served here): start-up configuration and its listener.
package com.google.android.libraries.ads.mobile.sdk.initialization

class InitializationConfig(val applicationId: String) {
    class Builder(private val applicationId: String) {
        fun build() = InitializationConfig(applicationId)
    }
}

class InitializationStatus

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(status: InitializationStatus)
}
