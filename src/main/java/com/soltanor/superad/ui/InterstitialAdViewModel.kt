package com.soltanor.superad.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fullscreen.FullscreenWebLaunch
import app.fullscreen.FullscreenWebLaunchRegistry
import app.util.text.StringDecoder

internal class InterstitialAdViewModel(val ad: FullscreenWebLaunch?) : ViewModel() {
    // Once-per-launch delivery guards. Living on the ViewModel means they survive
    // an Activity recreation (e.g., rotation): the new Activity's fresh WebView cannot
    // re-fire onPageLoaded, and onFailed / closeAd cannot fire twice.
    var resolved = false
    var started = false

    var pageLoaded = false

    // Called by the host Activity when it finishes with an error.
    // Guarded by `resolved` so the callback fires at most once per launch even if the
    // Activity recreates (rotation) between the error and finish().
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
            InterstitialAdViewModel(key?.let { FullscreenWebLaunchRegistry.launches.remove(it) }) as T
    }
}
