package dramerex

import android.text.TextUtils
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import java.util.function.Consumer

/** Merged lambda (target, kind). Kind 1: the text read by the OCR screen goes into the ask-AI screen's question. */
class uv1(private val target: Any, private val kind: Int) : Consumer<String> {
    override fun accept(text: String) {
        if (!TextUtils.isEmpty(text)) {
            (target as AiAskAiActivity).binding.inputEdit.setText(text)
        }
    }
}
