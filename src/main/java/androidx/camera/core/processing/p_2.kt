package androidx.camera.core.processing

import admodel.ConfigTraffic
import attribution.AdRevenueTracker
import com.nornezo.lorvetix.AndroidApplication
import logging.AdLog

/** The remote ad config's traffic detector: hands the provider the traffic type of the user's source. */
class p_2 {
    fun b(application: AndroidApplication, onTraffic: (ConfigTraffic) -> Unit) {
        val traffic = ConfigTraffic.valueOf(AdRevenueTracker.userSource.name)
        AdLog.d("firebase traffic read provider=firebase_remote_config, traffic=$traffic")
        onTraffic(traffic)
    }
}
