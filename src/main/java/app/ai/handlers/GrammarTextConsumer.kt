/*
 * Receives text returned by the OCR screen and writes it into the grammar input. An empty result
 * is ignored, so existing input is kept.
 */
package app.ai.handlers

import android.text.TextUtils
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import app.util.text.StringDecoder
import java.util.function.Consumer

internal class GrammarTextConsumer(private val activity: AiGrammarActivity) : Consumer<String> {
    override fun accept(result: String) {
        if (TextUtils.isEmpty(result)) return
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        activity.binding.inputText.setText(result)
    }
}
