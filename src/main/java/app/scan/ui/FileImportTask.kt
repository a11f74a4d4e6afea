/*
 * Background job that calls ScanSyncUtils.resolveItem for one cloud item and posts the result with
 * its list position to the UI thread, then shows a success message; any throwable is logged and
 * shown as an error message instead.
 */
package app.scan.ui

import app.cloud.CloudFile
import app.rename.ScanSyncUtils
import com.nornezo.lorvetix.R

class FileImportTask(
    private val fileId: Int,
    private val position: Int,
    private val item: CloudFile,
    private val fragment: FileListFragment
) : () -> Unit {
    public override fun invoke() {
        try {
            val result = ScanSyncUtils.resolveItem(fragment.requireContext(), fileId, item)
            fragment.requireActivity().runOnUiThread(ImportResultRunnable(position, result, fragment))
            fragment.showMessage(R.string.am)
        } catch (e: Throwable) {
            e.printStackTrace()
            fragment.showErrorMessage(R.string.al)
        }
    }
}
