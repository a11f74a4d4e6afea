/*
 * Bundles an untyped payload with an integer tag as a no-argument function. When invoked, it casts
 * the payload to the type that the tag selects, runs that branch's one action and returns the
 * result, or Unit for branches that only have side effects.
 */
package androidx.work.impl.utils

import androidx.work.impl.WorkManagerImpl

import app.util.text.StringDecoder

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.ai.ui.AiCounterActivity
import com.nornezo.lib.util.MiscUtil
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.services.ads.offerwall.OfferwallEvent

import app.dialog.SimpleMessageSheet

import io.RetentionRuntime

class DispatchingAction(private val payload: Any?, private val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> CancelWorkRunnable.g(payload as WorkManagerImpl)
            1 -> { val activity = payload as MainActivity
                MiscUtil.logEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // The notification is cancelled only when isReady returns true and controller is
                // non-null; otherwise branch 1 only logs.
                if (RetentionRuntime.isReady(activity)) {
                    RetentionRuntime.controller?.cancelNotification(RetentionRuntime.application)
                }
                Unit }
            2 -> WebViewAdPlayer.f(payload as OfferwallEvent)
            // Tag 3 returns the payload unchanged and does no cast.
            3 -> payload
            else -> { val activity = payload as AiCounterActivity
                val title = activity.getString(R.string.a2y)
                val message = activity.getString(R.string.te)
                SimpleMessageSheet(activity, title, message).show()
                Unit } }
    }
}
