package app.ai.handlers

import android.text.TextUtils
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity
import java.util.function.Consumer

internal class ScanTextSetter(
    private val activity: AiScanTextActivity
) : Consumer<String> {
    /**
     * Set OCR Result Text to Binding
     *
     * Updates the UI with the extracted text from the image.
     */
    override fun accept(text: String) {
        if (TextUtils.isEmpty(text)) return

        StringDecoder.decodeXor(byteArrayOf(), byteArrayOf())
        activity.binding.resultText.setText(text)
    }
}
