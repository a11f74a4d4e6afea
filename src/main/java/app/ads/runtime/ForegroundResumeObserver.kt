package app.ads.runtime

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.nornezo.lorvetix.AndroidApplication
import com.nornezo.lorvetix.activity.AutoOpenTask
import com.soltanor.superad.SuperAd
import logging.AdLog
import app.util.text.StringDecoder

class ForegroundResumeObserver(
    val app: AndroidApplication
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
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
