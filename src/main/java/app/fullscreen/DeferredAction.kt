package app.fullscreen

import android.widget.TextView
import com.soltanor.superad.ui.FullscreenWebActivity

class DeferredAction(
    val owner: Any,
    val payload: Any,
    val kind: Int,
    val extra: Any,
) : Runnable {
    // Kind 1 (FileListFragment's item status) is dropped with FileListFragment, left out for good.
    override fun run() = (owner as FullscreenWebActivity).startCountdown(
        payload as FullscreenWebLaunch,
        extra as TextView,
    )
}
