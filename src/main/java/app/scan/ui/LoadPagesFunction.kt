/*
 * Restores one cloud item, posts the list refresh for that page to the UI thread, and then shows a
 * success message. Any throwable, including one from requireContext when the fragment is detached,
 * is printed and shown as an error message instead of propagating.
 */
package app.scan.ui

import app.rename.ScanSyncUtils
import com.nornezo.lorvetix.R
import model.CloudFile

class LoadPagesFunction(
    private val fragment: FileListFragment,
    private val position: Int,
    private val pair: Pair<*, *>,
    private val callback: CloudFile,
    private val page: Int,
) : Function0<Unit> {
    override fun invoke() {
        try {
            val restored =
                ScanSyncUtils.restoreItem(fragment.requireContext(), position, pair, callback)
            fragment.requireActivity().runOnUiThread(
                ItemRefreshTask(page, restored, fragment),
            )
            fragment.showMessage(R.string.wv)
        } catch (error: Throwable) {
            error.printStackTrace()
            fragment.showErrorMessage(R.string.an)
        }
    }
}
