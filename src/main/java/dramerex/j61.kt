package dramerex

import androidx.activity.result.ActivityResultCallback

/** Result callback of the OCR take-text launchers: OcrTakeTextResultContract already hands the text to the request's consumer. */
class j61 : ActivityResultCallback<String?> {
    override fun onActivityResult(result: String?) {
    }
}
