package app.ads.runtime

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.nornezo.lorvetix.AndroidApplication
import com.nornezo.lorvetix.activity.AutoOpenTask
import app.config2.RefreshForegroundJob
import com.soltanor.superad.SuperAd
import logging.AdLog
import app.util.text.StringDecoder

class ForegroundResumeObserver(
    val app: AndroidApplication
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // The started config provider looks for a newer config of its traffic.
        SuperAd.configProvider?.takeIf { SuperAd.initialized }?.let { RefreshForegroundJob(it).run() }
        // A pending skip consumes this start instead of scheduling the task.
        if (SuperAd.skipNextForeground) {
            SuperAd.skipNextForeground = false
            AdLog.lifecycle.log(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            return
        }
        val handler = SuperAd.mainHandler
        handler.postDelayed(AutoOpenTask(app, 1), 100)
    }
}
