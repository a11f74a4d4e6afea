/*
 * One class plays two roles. As a shared instance it loads and caches a ToggleAdapter config from
 * KV. As a MediationNativeListener it forwards native ad events to collaborators kept in the same
 * three fields. In the config role, gson holds a JsonCodec and loadCallback caches the config; the
 * listener methods cast those fields to qc2, do3 and hm0 instead. An instance must therefore be
 * filled for the role it is used in, or the casts throw ClassCastException.
 */
package com.nornezo.lorvetix.layer.data.core

import dramerex.do3
import dramerex.hm0
import dramerex.qc2

import app.util.text.StringDecoder

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.measurement.internal.y0_2
import com.nornezo.lorvetix.layer.data.KV

import json.JsonCodec

// The shared instance keeps the JSON codec, the cached config and a helper in these fields;
// when used as a native ad listener they hold the mapper consumer, the load callback and the event listener.
class NativeAdBridge : MediationNativeListener {

    @JvmField
    var gson: Any? = null

    companion object {
        @JvmField
        var instance: NativeAdBridge? = null

        @JvmStatic
        fun getInstance(): NativeAdBridge {
            // The first call builds the instance and fills its fields for the config role; every
            // later call returns that same object.
            if (instance == null) {
                val bridge = NativeAdBridge()
                bridge.gson = JsonCodec()
                bridge.loadCallback = null
                bridge.eventListener = y0_2()
                instance = bridge
            }
            return instance!!
        }
    }

    @JvmField
    var loadCallback: Any? = null

    @JvmField
    var eventListener: Any? = null

    /**
     * Returns the cached config. On the first call it parses the JSON stored in KV. When nothing
     * is stored, or parsing throws, it builds a default ToggleAdapter and writes its JSON back, so
     * later loads find a stored value. It needs gson to be a JsonCodec, which getInstance sets.
     */
    fun getConfig(): ToggleAdapter? {
        val gson = this.gson as JsonCodec
        if (loadCallback == null) {
            val obj = KV.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
            try {
                loadCallback = if (obj != null) {
                    gson.fromJson(ToggleAdapter::class.java, obj)
                } else {
                    ToggleAdapter().apply {
                        KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), gson.toJson(this))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadCallback = ToggleAdapter().apply {
                    KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), gson.toJson(this))
                }
            }
        }
        return loadCallback as ToggleAdapter?
    }

    fun isAdEnabled(): Boolean {
        val scanService = ScanService.getInstance()
        // A missing ScanService key counts as disabled, so the flag is read only when the key is
        // present.
        val enabled = if (scanService.hasKey(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
            scanService.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        else false
        if (enabled) {
            synchronized(this) {
                // The config is loaded only when its key exists in KV. The loaded value is not
                // used here, and true is returned either way.
                if (KV.has(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))) {
                    getConfig()
                }
            }
            return true
        }
        return false
    }

    override fun onAdClosed(adapter: MediationNativeAdapter) {
        (eventListener as hm0).b()
    }

    override fun onAdFailedToLoad(adapter: MediationNativeAdapter, adError: AdError) {
        (loadCallback as do3).a(adError)
    }

    /**
     * The mapper goes to the qc2 held in gson first, and success is reported through loadCallback
     * only afterwards.
     */
    override fun onAdLoaded(adapter: MediationNativeAdapter, unifiedNativeAdMapper: UnifiedNativeAdMapper) {
        (gson as qc2).invoke(unifiedNativeAdMapper)
        (loadCallback as do3).f()
    }

    override fun onAdClicked(adapter: MediationNativeAdapter) {
        (eventListener as hm0).d()
    }

    override fun onAdImpression(adapter: MediationNativeAdapter) {
        (eventListener as hm0).e()
    }

    override fun onAdOpened(adapter: MediationNativeAdapter) {
        (eventListener as hm0).c()
    }

    /**
     * Video end and leaving the application both end up in the same hm0 method a().
     */
    override fun onVideoEnd(adapter: MediationNativeAdapter) {
        (eventListener as hm0).a()
    }

    override fun onAdLeftApplication(adapter: MediationNativeAdapter) {
        (eventListener as hm0).a()
    }

    override fun onAdFailedToLoad(adapter: MediationNativeAdapter, errorCode: Int) {
        val callback = loadCallback as do3
        // The message is obtained by passing the integer code to loadCallback's c.a. It is
        // combined with the code and the domain "undefined" into an AdError, which goes through
        // the same a(AdError) path as the other failure overload.
        val message = callback.c.a(errorCode)
        callback.a(AdError(errorCode, message, "undefined"))
    }
}
