/*
 * Opens the OCR crop screen on click, handing it a consumer that puts the recognized text into the
 * grammar input field.
 */
package app.ai.handlers

import android.view.View
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity

internal class AiGrammarOcrClickListener(private val activity: AiGrammarActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.resultLauncher.launch(OcrTakeTextActivity.CropRequest(GrammarTextConsumer(activity)))
    }
}
