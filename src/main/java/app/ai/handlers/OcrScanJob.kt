/*
 * Runs an OCR request for the given image paths and source, then handles the outcome on the main
 * thread. The request is wrapped in an RxJava Observable and blocked on until its first item
 * arrives, so run() holds the calling thread for the whole request. Any throwable becomes a null
 * result. A null result and an empty JSON object both stop scanning and show the same dialog, but
 * only the empty case closes the activity on confirm. Anything else goes to processOcrResult.
 */
package app.ai.handlers

import app.callbacks.KindedRunnable2
import io.reactivex.rxjava3.core.Observable.create as AsyncTask2
import com.google.gson.JsonObject
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lorvetix.layer.data.core.OcrRecognizeTask
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import com.nornezo.lib.net.GoogleOcrResult
import com.nornezo.lib.util.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class OcrScanJob(
    private val activity: OcrTakeTextActivity,
    private val imagePaths: ArrayList<String>,
    private val source: String
) {
    // Runs the OCR request, then shows the result or an error dialog on the main thread
    suspend fun run() {
        // Ref.ObjectRef gives the try block and the Main lambda one shared mutable slot for the
        // result.
        val googleOcrResultRef = Ref.ObjectRef<GoogleOcrResult?>()
        try {
            ScanService.getInstance()
            activity.applicationContext
            // blockingFirst throws if the source errors or completes without emitting, and the
            // catch below turns that into null.
            googleOcrResultRef.element = AsyncTask2<GoogleOcrResult>(
                OcrRecognizeTask(
                    source,
                    imagePaths,
                    EScanImageType.GeneralBasicOCR
                )
            ).blockingFirst()
        } catch (th: Throwable) {
            th.printStackTrace()
            googleOcrResultRef.element = null
        }
        withContext(Dispatchers.Main) {
            if (googleOcrResultRef.element == null) {
                activity.stopScanning()
                val title = activity.getString(R.string.a20).toString()
                val message = activity.getString(R.string.ts).toString()
                val positive = activity.getString(android.R.string.ok)

                // On confirm, this failure path runs KindedRunnable2 with code 3 instead of the
                // inline runnable used for the empty case.
                DialogUtils.showConfirmDialog(
                    activity,
                    title,
                    message,
                    positive,
                    null,
                    KindedRunnable2(activity, 3),
                    null
                )
                return@withContext
            }
            // The result is cast to JsonObject, and one with zero members, such as {}, counts as a
            // scan that found nothing.
            if ((googleOcrResultRef.element!!.result as JsonObject).size() == 0) {
                activity.stopScanning()
                val title = activity.getString(R.string.a20).toString()
                val message = activity.getString(R.string.ts).toString()
                val positive = activity.getString(android.R.string.ok)

                DialogUtils.showConfirmDialog(
                    activity,
                    title,
                    message, positive, null,

                    Runnable {
                        // Confirming stops scanning again and then closes the activity.
                        activity.stopScanning()
                        activity.finish()
                    }, null
                )
                return@withContext
            }
            // Only a non-null, non-empty result reaches processOcrResult.
            val result = googleOcrResultRef.element
            if (result != null) {
                activity.processOcrResult(result)
            }
        }
    }
}
