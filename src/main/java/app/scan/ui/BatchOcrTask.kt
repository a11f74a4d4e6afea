package app.scan.ui

import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.layer.data.core.DocumentRepository

/** A picked photo becomes a new scan (its type's name, if any, as the title); the scan then opens. */
class BatchOcrTask(
    private val fragment: MainFragment,
    private val imagePath: String,
    private val doctype: String?,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        val result = runCatching {
            DocumentRepository.getInstance()
                .importImages(-1, doctype ?: "", listOf(imagePath), DocumentRepository.ImportMode.PHOTO).blockingGet()
        }
        activity.runOnUiThread {
            activity.hideLoading()
            result.onSuccess { MainFragment.openSimpleDocument(fragment, it.id) }
        }
    }
}
