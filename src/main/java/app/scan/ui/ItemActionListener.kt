/*
 * Routes an action from the file list. The a8q action logs a click and opens a DocInfoSheet whose
 * choices go to a MenuSelectionListener for this position and file. Any other action is handled as
 * an item click once the fragment's lock check lets it run.
 */
package app.scan.ui

import app.cloud.CloudFile
import app.dialog.DocInfoSheet
import app.ui.FileListAdapter
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.MiscUtil

class ItemActionListener(
    private val fragment: FileListFragment,
) : FileListAdapter.ItemActionListener {
    override fun onItemAction(
        relievedFile: CloudFile,
        position: Int,
        actionId: Int,
    ) {
        if (actionId == R.id.a8q) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val sheet =
                DocInfoSheet(fragment.requireActivity(), relievedFile, MenuSelectionListener(position, relievedFile, fragment))
            sheet.show()

            return
        }

        fragment.checkLockThen(Runnable {
            FileListFragment.handleItemClick(fragment, relievedFile)
        })
    }
}
