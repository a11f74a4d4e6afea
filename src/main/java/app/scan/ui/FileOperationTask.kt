/*
 * Background job that calls ScanSyncUtils.runOcrOnItem for one cloud item and shows a success
 * message; any throwable is logged and shown as an error message through the fragment.
 */
package app.scan.ui

import app.cloud.CloudFile
import app.rename.ScanSyncUtils
import com.nornezo.lorvetix.R

class FileOperationTask(
    private val fileId: Int,
    private val item: CloudFile,
    private val fragment: FileListFragment
) : () -> Unit {
    public override fun invoke() {
        try {
            ScanSyncUtils.runOcrOnItem(fragment.requireActivity(), fileId, item)
            fragment.showMessage(R.string.ao)
        } catch (e: Throwable) {
            e.printStackTrace()
            fragment.showErrorMessage(R.string.an)
        }
    }
}
