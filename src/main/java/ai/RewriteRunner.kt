package ai

import android.content.Context
import androidx.work.impl.model.f
import app.callbacks.RewriteResultHandler
import app.peldalio.ChatGptService
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.RewriteSettings

/** Asks the AI to rewrite a text in the picked style and mode; an empty answer is asked again [RetryStep]. */
object RewriteRunner {

    fun startRewrite(retries: Int, context: Context, onFailure: f, text: String, onResult: RewriteResultHandler) {
        val style = RewriteSettings.style()
        val prompt = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            .replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), style.prompt)
            .replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), RewriteSettings.mode().name)
        ChatGptService.sendInBackground(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            listOf(
                ChatGptService.buildTextMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), prompt),
                ChatGptService.buildTextMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text),
            ),
            RetryStep(retries, context, onFailure, text, onResult),
        ) { _, _ -> onFailure.invoke(FailedResult()) }
    }

    /** The rewritten text, or null when the answer holds none. */
    fun parseResult(raw: String): String? = ChatGptService.trimWrapper(raw).trim().ifEmpty { null }
}
