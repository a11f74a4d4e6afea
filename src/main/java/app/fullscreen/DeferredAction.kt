package app.fullscreen

import android.widget.TextView
import app.cloud.CloudFile
import app.scan.ui.FileListFragment
import com.soltanor.superad.ui.FullscreenWebActivity

class DeferredAction(
    val owner: Any,
    val payload: Any,
    val kind: Int,
    val extra: Any,
) : Runnable {
    override fun run() = when (kind) {
        0 -> (owner as FullscreenWebActivity).startCountdown(
            payload as FullscreenWebLaunch,
            extra as TextView,
        )
        else -> {
            val item = payload as CloudFile
            val status = extra as String
            (owner as FileListFragment).adapter!!.updateItemStatus(item, status)
        }
    }
}
