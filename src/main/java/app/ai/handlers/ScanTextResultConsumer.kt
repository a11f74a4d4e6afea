/*
 * Puts a recognized string into the activity's result text field. TextUtils.isEmpty is true for
 * both null and empty input, so either case returns early and leaves the field as it was.
 */
package app.ai.handlers

import android.text.TextUtils
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity
import java.util.function.Consumer
import app.util.text.StringDecoder

class ScanTextResultConsumer(private val activity: AiScanTextActivity) : Consumer<String> {
    override fun accept(str: String) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        activity.binding.resultText.setText(str)
    }
}
