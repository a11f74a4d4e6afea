/*
 * Applies a batch change through ScanSyncUtils on the fragment's activity. It shows a success
 * message, or prints the trace and shows an error message if anything throws.
 */
package app.scan.ui

import com.nornezo.lorvetix.R
import app.rename.ScanSyncUtils
import cloud.CloudFile

/**
 * 在 Fragment 所属的 Activity 上执行批量操作，并提示成功或失败。
 */
class ExportTask(
    private val fragment: FileListFragment,
    private val requestCode: Int,
    private val pair: Pair<Any, Any>,
    private val callback: CloudFile
) : () -> Unit {

    override fun invoke() {
        try {
            // requireActivity throws when the fragment is detached, so that case also ends in the
            // error message.
            val activity = fragment.requireActivity()
            ScanSyncUtils.applyBatchChange(activity, requestCode, pair, callback)
            fragment.showMessage(R.string.ao)
        } catch (e: Throwable) {
            e.printStackTrace()
            fragment.showErrorMessage(R.string.an)
        }
    }
}
