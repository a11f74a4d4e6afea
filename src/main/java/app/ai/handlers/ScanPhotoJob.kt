/*
 * Resolves a picked image URI to a file through DocumentRepository, then opens the crop screen
 * with that file's absolute path on the main dispatcher.
 */
package app.ai.handlers

import android.net.Uri
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScanPhotoJob(
    private val activity: OcrTakeTextActivity,
    private val uri: Uri
) {
    suspend fun run() {
        // A null file ends the job without launching anything.
        val safeImage = DocumentRepository.getInstance()
            .getFileFromUri(activity.applicationContext, uri) ?: return

        withContext(Dispatchers.Main) {
            OcrTakeTextActivity.launchCrop(activity, safeImage.absolutePath)
        }
    }
}
