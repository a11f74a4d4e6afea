package com.soltanor.superad.config.firebase

import adconfig.ConfigTraffic
import adconfig.FetchResult2
import adconfig.RemoteConfigSource
import dramerex.ka_2
import android.app.Application
import androidx.camera.core.processing.p_2
import androidx.media3.datasource.d_2
import com.applovin.impl.lc_2
import com.applovin.impl.xa_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.c_2
import com.nornezo.lorvetix.AndroidApplication
import config.ConfigClient
import config.ConfigComponent
import config.ConfigFetchTask
import config.ConfigRequest
import config.ConfigSettings
import configstore.ConfigFetchContinuation
import executors.ConfigTaskMapper
import app.home.RationaleDialogHandler
import java.util.ArrayDeque
import logging.AdLog
import platform.CoreApp
import provider.ListItem
import app.config2.ScenePayloadHandler
import app.config2.SuperAdConfigProvider
import remoteconfig.FetchResultListener
import remoteconfig.RemoteConfigActivateListener
import remoteconfig.RemoteConfigFetchHandler
import app.util.text.StringDecoder

class DefaultRemoteConfigProvider : SuperAdConfigProvider(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    RemoteConfigSource {

    @JvmField
    val state = RemoteConfigState()

    init {
        val parser = p_2()
        check(delegate == null) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        payloadParser = parser
    }

    override fun initialize(application: AndroidApplication) {
        state.setApplication(application)
    }

    override fun fetch(
        application: Application,
        traffic: ConfigTraffic,
        listItem: ListItem,
        payloadHandler: ScenePayloadHandler
    ) {
        val activationState = activationState
        state.setApplication(application)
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
        signals[trafficKey] = traffic.name
        signals[deviceTierKey] = listItem.tier
        signals[activationDaysKey] = activationState.activationDays.toString()
        signals[usageDaysKey] = activationState.usageDays.toString()
        val request = ConfigRequest(builder)
        val handler = RemoteConfigFetchHandler(traffic, payloadHandler, this)
        state.enqueueFetch(request, handler)
    }

    override fun refresh(
        minimumFetchIntervalInSeconds: Long,
        map: Map<String?, Any?>
    ) {
        val remoteConfig = state.getRemoteConfig()
        if (remoteConfig == null) {
            return
        }
        val settingsBuilder = ConfigSettings.Builder()
        settingsBuilder.minimumFetchIntervalInSeconds = c_2.j
        val interval = minimumFetchIntervalInSeconds.coerceAtLeast(0L)
        require(interval >= 0L) {
            xa_2.a(
                interval,
                "Minimum interval between fetches has to be a non-negative number. ",
                " is an invalid argument"
            )
        }
        settingsBuilder.minimumFetchIntervalInSeconds = interval
        val settings = ConfigSettings(settingsBuilder)
        Tasks.call(remoteConfig.executor, d_2(remoteConfig, settings, 1))
            .addOnCompleteListener(RemoteConfigActivateListener(remoteConfig, map, state))
    }

    override fun getString(key: String): String {
        return state.getString(key)
    }

    class RemoteConfigState {
        @JvmField
        var application: Application? = null

        @JvmField
        var remoteConfig: ConfigClient? = null

        @JvmField
        var fetching = false

        @JvmField
        val lock = Any()

        @JvmField
        val pendingRequests = ArrayDeque<FetchRequest>()

        fun setApplication(application: Application) {
            this.application = application
        }

        fun getRemoteConfig(): ConfigClient? {
            remoteConfig?.let {
                return it
            }
            val app = application ?: return null
            return runCatching {
                CoreApp.initialize(app)
                CoreApp.getInstance().get(ConfigComponent::class.java).getDefault()
            }.getOrNull()?.also {
                remoteConfig = it
            }
        }

        fun enqueueFetch(request: ConfigRequest?, callback: (FetchResult2) -> Unit) {
            if (getRemoteConfig() == null) {
                callback(FetchResult2.Error(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                return
            }
            val shouldStart: Boolean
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

        fun getString(key: String): String {
            val remoteConfig = remoteConfig ?: return ""
            return runCatching {
                val value = remoteConfig.getValue(key)
                // A static source means no value was set for the key.
                if (value.source == 0) "" else value.value
            }.getOrDefault("")
        }

        fun processNextRequest() {
            val next = synchronized(lock) {
                pendingRequests.pollFirst().also {
                    if (it == null) {
                        fetching = false
                    }
                }
            } ?: return
            val remoteConfig = getRemoteConfig()
            if (remoteConfig == null) {
                next.callback(FetchResult2.Error(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                processNextRequest()
                return
            }
            val request = next.signals
            if (request == null) {
                fetchConfig(next, this, remoteConfig)
                return
            }
            Tasks.call(remoteConfig.executor, ConfigFetchTask(remoteConfig, request))
                .addOnCompleteListener(FetchResultListener(next, this, remoteConfig))
        }

        companion object {
            @JvmStatic
            fun fetchConfig(request: FetchRequest, state: RemoteConfigState, remoteConfig: ConfigClient) {
                val fetchHandler = remoteConfig.fetchHandler
                val interval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", c_2.j)
                val headers = HashMap<String, String>(fetchHandler.i)
                headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                val task = fetchHandler.f.b()
                    .continueWithTask(fetchHandler.c, ConfigFetchContinuation(fetchHandler, interval, headers))
                task.onSuccessTask(ConfigTaskMapper.INSTANCE, ka_2())
                    .onSuccessTask(remoteConfig.executor, RationaleDialogHandler(remoteConfig))
                    .addOnCompleteListener(lc_2(state, request))
            }
        }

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
