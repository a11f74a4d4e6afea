/*
 * Routes an action chosen in a DocInfoSheet: the akv id updates the fragment's subtitle directly,
 * while every other id becomes a MenuActionTask passed through the fragment's checkLockThen.
 */
package app.scan.ui

import app.dialog.DocInfoSheet
import cloud.CloudFile
import com.nornezo.lorvetix.R.ViewIds

internal class MenuSelectionListener(
    private val index: Int,
    private val item: CloudFile,
    private val fragment: FileListFragment
) : DocInfoSheet.ActionListener {

    override fun onItemSelected(actionId: Int) {
        if (actionId == ViewIds.akv) {
            this.fragment.updateSubtitle()
        } else {
            this.fragment.checkLockThen(
                MenuActionTask(actionId, this.index, this.item, this.fragment))
        }
    }
}
