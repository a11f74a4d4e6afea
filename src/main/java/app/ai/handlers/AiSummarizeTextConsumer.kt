/*
 * Writes each non-empty string it receives into the content view, and leaves the existing text
 * unchanged when the string is empty.
 */
package app.ai.handlers

import android.text.TextUtils

import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity

import java.util.function.Consumer

import app.util.text.StringDecoder

class AiSummarizeTextConsumer(private val activity: AiSummarizeActivity) :
    Consumer<String> {
    override fun accept(t: String) {
        if (!TextUtils.isEmpty(t)) {
            // The decoded value is not used.
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            activity.binding.tvContent.setText(t)
        }
    }
}
