/*
 * Finishes the crop screen once cropping reports back: it hides loading, returns the activity's
 * image path in an extra with RESULT_OK, and closes the activity.
 */
package app.ai.handlers

import android.app.Activity
import android.content.Intent
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import function.ThrowingConsumer

internal class CropResultCallback(
    private val activity: AiScanCropActivity
) : ThrowingConsumer<Boolean> {
    /**
     * The Boolean argument is not read, so RESULT_OK is set whatever its value.
     */
    override fun accept(t: Boolean) {
        activity.hideLoading()

        // Return the image path to the calling activity.
        val resultIntent = Intent().apply {
            putExtra(
                StringDecoder.decodeXor(byteArrayOf(), byteArrayOf()),
                activity.imagePath
            )
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
