package app.callbacks

import com.inmobi.ads.InMobiNative
import com.inmobi.media.qe0
import com.inmobi.media.vt_2
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import app.util.text.StringDecoder

class RewriteResultHandler(
    val owner: Any?,
    val callback: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> vt_2.a(owner as vt_2, callback as qe0, value as InMobiNative)
        else -> {
            val activity = owner as AiRewriteActivity
            val callback = callback as Function1<Any?, Any?>
            val it = value as String
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.hideLoading()
            activity.getBinding().outputText.setText(it)
            callback(true)
            Unit
        }
    }
}
