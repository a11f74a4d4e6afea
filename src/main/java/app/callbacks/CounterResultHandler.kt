/*
 * Dispatches one callback object to two unrelated jobs, chosen by the kind number fixed at
 * construction. Kind 0 hands the owner and a string value to a static helper on the owner's class.
 * Any other kind treats the owner as the counter screen and the value as a finished task, then
 * reports the outcome in a message sheet.
 */
package app.callbacks

import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import com.inmobi.media.te_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiCounterActivity
import app.dialog.SimpleMessageSheet
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import results.UnknownTypeException
import app.util.text.StringDecoder

class CounterResultHandler(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> te_2.a(owner as te_2, value as String)
        else -> {
            val activity = owner as AiCounterActivity
            val result = value as AiBaseTask
            Intrinsics.checkNotNullParameter(result, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Runs before the type check, so the loading indicator is gone even when an
            // unrecognised result throws below.
            activity.hideLoading()
            when (result) {
                is FailedResult -> {
                    SimpleMessageSheet(
                        activity,
                        activity.getString(R.string.counter_dialog_title),
                        activity.getString(R.string.counter_failed_message)
                    ).show()
                }
                is AbortedResult -> {
                    SimpleMessageSheet(
                        activity,
                        activity.getString(R.string.counter_dialog_title),
                        activity.getString(R.string.counter_aborted_message)
                    ).show()
                }
                else -> throw UnknownTypeException(0)
            }
            Unit
        }
    }
}
