/*
 * Reacts to a chosen rewrite style by having the rewrite screen re-apply its saved settings,
 * whatever the kind number. The style is checked for null, but its value does not steer the call.
 */
package app.callbacks

import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import chat.data.RewriteStyle
import app.util.text.StringDecoder

class ViewCallback(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(next: Any?): Any? = when (kind) {
        else -> {
            val activity = owner as AiRewriteActivity
            val style = next as RewriteStyle
            Intrinsics.checkNotNullParameter(style, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.applySavedSettings()
            Unit
        }
    }
}
