/*
 * Creates a surface processor for a given dynamic range through the Function interface. Its
 * companion adds three separate static helpers: a table from status code to name, a lookup into
 * FitMode.byCode, and a remote-config traffic logger that passes the derived traffic type to a
 * handler.
 */
package androidx.camera.core.processing

import dramerex.j1_2
import androidx.arch.core.util.Function
import androidx.camera.core.DynamicRange
import attribution.AdRevenueTracker
import app.config2.ProviderTrafficHandler
import com.nornezo.lorvetix.AndroidApplication
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import logging.AdLog
import modes.FitMode
import traffic.ConfigTraffic

class ProcessorFactory : Function<DynamicRange, DefaultSurfaceProcessor> {
    override fun apply(dynamicRange: DynamicRange): DefaultSurfaceProcessor {
        return DefaultSurfaceProcessor(dynamicRange)
    }

    companion object {
        @JvmStatic
        fun statusName(i: Int): String {
            when (i) {
                1 -> return ""
                2 -> return "CANCELLED"
                3 -> return "UNKNOWN"
                4 -> return "INVALID_ARGUMENT"
                5 -> return "DEADLINE_EXCEEDED"
                6 -> return "NOT_FOUND"
                7 -> return "ALREADY_EXISTS"
                8 -> return "PERMISSION_DENIED"
                9 -> return "RESOURCE_EXHAUSTED"
                10 -> return "FAILED_PRECONDITION"
                11 -> return "ABORTED"
                12 -> return "OUT_OF_RANGE"
                13 -> return "UNIMPLEMENTED"
                14 -> return "INTERNAL"
                15 -> return "UNAVAILABLE"
                16 -> return "DATA_LOSS"
                17 -> return "UNAUTHENTICATED"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun lookupStatus(i: Int): FitMode? {
            // The key is j1_2.c(i), not i itself, and a key with no entry in the map yields null.
            val key = j1_2.c(i)
            val hashMap = FitMode.byCode
            return hashMap[key]
        }

        @JvmStatic
        fun logRemoteConfigTraffic(
            application: AndroidApplication,
            trafficHandler: ProviderTrafficHandler
        ) {
            val provider = DefaultRemoteConfigProvider.REQUEST_TYPE_KEY
            val userSource = AdRevenueTracker.getUserSource()
            // The conversion is by constant name, so each user source name must also exist in
            // ConfigTraffic, or valueOf fails.
            val trafficType = ConfigTraffic.valueOf(userSource.name)
            val logger = AdLog.Companion
            val combined = "firebase traffic read provider=firebase_remote_config, traffic=$trafficType"
            logger.d(combined)
            // The handler is called after logging, with the same traffic value that was logged.
            trafficHandler.invoke(trafficType)
        }
    }
}
