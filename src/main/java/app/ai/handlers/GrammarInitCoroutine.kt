/*
 * Fills the grammar input with the title of a scan record chosen by an integer intent extra.
 */
package app.ai.handlers

import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import app.util.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GrammarInitCoroutine(private val activity: AiGrammarActivity) {
    suspend operator fun invoke() {
        val scanId = activity.intent.getIntExtra(
            StringDecoder.xorDecode(
                byteArrayOf(),
                byteArrayOf()
            ), -1
        )
        // A missing extra yields the default -1, so the method returns and leaves the input as it
        // is.
        if (scanId < 0) {
            withContext(Dispatchers.Main) {
            }
            return
        }
        // The lookup result is nullable, so a missing record leaves the input unchanged; only the
        // setText call runs on the Main dispatcher.
        val record = activity.scanSession.records[scanId]
        withContext(Dispatchers.Main) {
            record?.let {
                activity.binding.inputText.setText(it.title)
            }
        }
    }
}
