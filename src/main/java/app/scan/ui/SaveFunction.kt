/*
 * Follows the same flow as the save-as action but calls plain save. Both use the same success and
 * error strings, so the user sees the same messages from either one.
 */
package app.scan.ui

import app.rename.ScanSyncUtils
import com.nornezo.lorvetix.R
import model.CloudFile

class SaveFunction(
    private val requestCode: Int,
    private val callback: CloudFile,
    private val fragment: FileListFragment,
) : Function0<Unit> {
    override fun invoke() {
        try {
            ScanSyncUtils.save(fragment.requireActivity(), requestCode, callback)
            fragment.showMessage(R.string.am)
        } catch (error: Throwable) {
            error.printStackTrace()
            fragment.showErrorMessage(R.string.al)
        }
    }
}
