/*
 * Fetches Firebase Remote Config values with custom signals describing traffic, device tier,
 * activation days and usage days, and lets callers read values and adjust fetch settings. fetch
 * builds the signals from the activation snapshot and hands them, with a RemoteConfigFetchHandler
 * wrapping the caller's callback, to RemoteConfigState.enqueueFetch. RemoteConfigState keeps the
 * application, a lazily created client and a lock-guarded queue with a fetching flag, so only one
 * request runs at a time. Each finished request calls processNextRequest, which starts the next
 * one or clears the flag when the queue is empty. refresh applies a fetch interval, then hands
 * over to RemoteConfigActivateListener.
 */
package com.soltanor.superad.config.firebase

import admodel.ConfigTraffic
import adconfig.DeviceProfile
import adconfig.FetchResult2
import adconfig.RemoteConfigSource
import android.app.Application
import androidx.camera.core.processing.p_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.nornezo.lorvetix.AndroidApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigClient
import com.google.firebase.remoteconfig.CustomSignals as ConfigRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
import java.util.ArrayDeque
import logging.AdLog
import app.config2.SuperAdConfigProvider
import remoteconfig.FetchResultListener
import remoteconfig.RemoteConfigActivateListener
import remoteconfig.RemoteConfigFetchHandler
import app.util.text.StringDecoder

class DefaultRemoteConfigProvider : SuperAdConfigProvider(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    RemoteConfigSource {

    /**
     * Shared by every call on this provider; passed to the fetch handler and the activate listener
     * so they reach the same client and queue.
     */
    @JvmField
    val state2 = RemoteConfigState()

    /**
     * check throws IllegalStateException if trafficDetector is already set, so a second provider
     * can't be built while one is registered.
     */
    init {
        val parser = p_2()
        check(trafficDetector == null) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        trafficDetector = parser
    }

    /**
     * Only stores the application; the client is created lazily on first use.
     */
    override fun initialize(application: AndroidApplication) {
        state2.setApplication(application)
    }

    override fun fetch(
        application: Application,
        traffic: ConfigTraffic,
        listItem: DeviceProfile,
        payloadHandler: (FetchResult) -> Unit
    ) {
        // Read once so the logged values and the signals come from the same snapshot.
        val activationState = activationSnapshot
        // Storing the application here lets fetch work even if initialize was never called, since
        // getRemoteConfig returns null without one.
        state2.setApplication(application)
        AdLog.d(
            "firebase config request " +
                    "provider=firebase_remote_config, " +
                    "traffic=${traffic}, " +
                    "deviceTier=${listItem.tier}, " +
                    "activationDays=${activationState.activationDays}, " +
                    "usageDays=${activationState.usageDays}"
        )
        val builder = ConfigRequest.Builder()
        val signals = HashMap<String, String>()
        builder.signals = signals
        // Values are strings, e.g. activationDays 3 and usageDays 1 become "3" and "1".
        signals[trafficKey] = traffic.name
        signals[deviceTierKey] = listItem.tier.name
        signals[activationDaysKey] = activationState.activationDays.toString()
        signals[usageDaysKey] = activationState.usageDays.toString()
        val request = ConfigRequest(builder)
        val handler = RemoteConfigFetchHandler(traffic, payloadHandler, this)
        state2.enqueueFetch(request, handler)
    }

    override fun refresh(
        minimumFetchIntervalInSeconds: Long,
        map: Map<String?, Any?>
    ) {
        // With no client (no application yet, or getInstance threw), refresh does nothing and the
        // map is not applied.
        val remoteConfig = state2.getRemoteConfig()
        if (remoteConfig == null) {
            return
        }
        val settingsBuilder = ConfigSettings.Builder()
        settingsBuilder.minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        // A negative argument such as -5 becomes 0, so only non-negative intervals reach the
        // settings.
        val interval = minimumFetchIntervalInSeconds.coerceAtLeast(0L)
        require(interval >= 0L) {
            "Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument"
        }
        settingsBuilder.minimumFetchIntervalInSeconds = interval
        val settings = ConfigSettings(settingsBuilder)
        // The listener runs when the settings task completes, whether or not it succeeded.
        remoteConfig.setConfigSettingsAsync(settings)
            .addOnCompleteListener(RemoteConfigActivateListener(remoteConfig, map, state2))
    }

    override fun getString(key: String): String {
        return state2.getString(key)
    }

    class RemoteConfigState {
        @JvmField
        var application: Application? = null

        @JvmField
        var remoteConfig: ConfigClient? = null

        /**
         * True from the moment one caller starts processing until processNextRequest finds the
         * queue empty.
         */
        @JvmField
        var fetching = false

        @JvmField
        val lock = Any()

        @JvmField
        val pendingRequests = ArrayDeque<FetchRequest>()

        fun setApplication(application: Application) {
            this.application = application
        }

        /**
         * Returns the cached client, else creates one once an application is set; if getInstance
         * throws, the cache stays empty and the next call tries again.
         */
        fun getRemoteConfig(): ConfigClient? {
            remoteConfig?.let {
                return it
            }
            val app = application ?: return null
            return runCatching {
                ConfigClient.getInstance()
            }.getOrNull()?.also {
                remoteConfig = it
            }
        }

        fun enqueueFetch(request: ConfigRequest?, callback: (FetchResult2) -> Unit) {
            // Without a client the callback fails at once and nothing is queued.
            if (getRemoteConfig() == null) {
                callback(FetchResult2.Failure(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                return
            }
            val shouldStart: Boolean
            // Queuing and testing the flag under one lock means two concurrent callers cannot both
            // start processing; the later one only queues.
            synchronized(lock) {
                pendingRequests.addLast(FetchRequest(request, callback))
                shouldStart = !fetching
                if (shouldStart) {
                    fetching = true
                }
            }
            if (shouldStart) {
                processNextRequest()
            }
        }

        /**
         * Reads only the cached client, never creates one; returns an empty string on a missing
         * client, an unset key or any exception.
         */
        fun getString(key: String): String {
            val remoteConfig = remoteConfig ?: return ""
            return runCatching {
                val value = remoteConfig.getValue(key)
                // A static source means no value was set for the key.
                if (value.source == 0) "" else value.asString()
            }.getOrDefault("")
        }

        fun processNextRequest() {
            // Polling and clearing the flag under the lock keeps a request queued at that moment
            // from being stranded: it either gets polled or its caller sees fetching false and
            // starts processing.
            val next = synchronized(lock) {
                pendingRequests.pollFirst().also {
                    if (it == null) {
                        fetching = false
                    }
                }
            } ?: return
            val remoteConfig = getRemoteConfig()
            // The request fails and processing moves on to the next one by recursion.
            if (remoteConfig == null) {
                next.callback(FetchResult2.Failure(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                processNextRequest()
                return
            }
            val request = next.signals
            // Requests without signals go straight to fetchAndActivate; the rest first set their
            // signals and continue in FetchResultListener.
            if (request == null) {
                fetchConfig(next, this, remoteConfig)
                return
            }
            remoteConfig.setCustomSignals(request)
                .addOnCompleteListener(FetchResultListener(next, this, remoteConfig))
        }

        companion object {
            /**
             * A null task result counts as false in Success; a failure message ends with the
             * exception message, or nothing if there is none.
             */
            @JvmStatic
            fun fetchConfig(request: FetchRequest, state: RemoteConfigState, remoteConfig: ConfigClient) {
                // Fetches and activates; the request hears the outcome, then the next queued request starts.
                remoteConfig.fetchAndActivate().addOnCompleteListener(OnCompleteListener { task ->
                    request.callback(if (task.isSuccessful) FetchResult2.Success(task.result == true)
                        else FetchResult2.Failure("firebase_fetch_failed:" + task.exception?.message.orEmpty()))
                    // Without this call, fetching would stay true and every later request would
                    // wait in the queue forever.
                    state.processNextRequest()
                })
            }
        }

        /**
         * One queued fetch: optional signals to set first, and the callback told the outcome.
         */
        data class FetchRequest(
            @JvmField val signals: ConfigRequest?,
            @JvmField val callback: (FetchResult2) -> Unit,
        )
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        @JvmField
        val reservedKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val trafficKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val deviceTierKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val activationDaysKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val usageDaysKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
