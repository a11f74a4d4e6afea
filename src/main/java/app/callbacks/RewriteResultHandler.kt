/*
 * Handles a finished rewrite on the rewrite screen. It hides loading and shows the returned text
 * in the output field, then passes true to the stored callback to report success. Every kind takes
 * this same path.
 */
package app.callbacks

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
        else -> {
            val activity = owner as AiRewriteActivity
            val callback = callback as Function1<Any?, Any?>
            val it = value as String
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.hideLoading()
            activity.binding.outputText.setText(it)
            callback(true)
            Unit
        }
    }
}
