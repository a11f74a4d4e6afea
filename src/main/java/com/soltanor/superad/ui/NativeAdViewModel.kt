package com.soltanor.superad.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fullscreen.FullscreenNativeLaunch
import app.fullscreen.FullscreenNativeLaunchRegistry
import app.util.text.StringDecoder

internal class NativeAdViewModel(val ad: FullscreenNativeLaunch?) : ViewModel() {
    // Mirrors InterstitialAdViewModel: owns once-per-launch delivery guards so
    // callback deliveries survive configuration-change Activity recreations.
    var resolved = false
    var started = false

    var pageLoaded = false

    // Reports a failure to the host. Guarded by `resolved` so the callback fires at
    // most once per launch.
    fun fail(reason: String) {
        if (!resolved) {
            resolved = true
            ad?.callback?.onFailed(reason)
        }
    }

    // Reports a failure when the ViewModel is cleared without an earlier result.
    // Guarded by `resolved` so it does not fire after a normal callback delivery.
    override fun onCleared() {
        fail(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
    }

    class Factory(private val key: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NativeAdViewModel(key?.let { FullscreenNativeLaunchRegistry.launches.remove(it) }) as T
    }
}
