/*
 * Routes a click to one of three screens by the type given at construction: 0 logs a click and
 * opens a file selector from the home fragment, 1 starts text capture for the ask-AI screen, and
 * any other value shows a selection dialog on the translator screen. The target is held untyped
 * and cast per branch, so a target that does not match its type throws ClassCastException on
 * click.
 */
package app.scan.ui

import dramerex.uv1
import android.view.View
import app.ai.handlers.AiTranslatorResultCallback
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lib.util.MiscUtil
import dialogs.SelectDialog

class ActionClickListener3(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as HomeFragment
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                fragment.launchFileSelector(20003)
            }
            1 -> {
                val activity = target as AiAskAiActivity
                activity.ocrLauncher.launch(
                    OcrTakeTextActivity.OcrTakeTextInput(
                        uv1(activity, 1),
                    ),
                )
            }
            else -> {
                val activity = target as AiTranslatorActivity
                SelectDialog(activity, false, AiTranslatorResultCallback(activity)).show()
            }
        }
    }
}
