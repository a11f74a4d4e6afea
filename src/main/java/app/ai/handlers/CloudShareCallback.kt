package app.ai.handlers

import android.text.TextUtils
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import java.util.function.Consumer

/** The text read from a photo (OcrTakeTextActivity) becomes the text to rewrite. */
class CloudShareCallback(private val activity: AiRewriteActivity) : Consumer<String> {
    override fun accept(result: String) {
        if (TextUtils.isEmpty(result)) return
        activity.binding.etInput.setText(result)
    }
}
