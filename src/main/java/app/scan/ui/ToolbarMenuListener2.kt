/*
 * Dispatches toolbar menu clicks on the file list by item id, reading the selected paths first.
 * Four ids are handled: one hands the paths to kj_2 and trims the selection, one runs async work,
 * one runs work after a lock check, and one asks for confirmation through ConfirmDeleteHandler.
 * Every branch returns false, so the click is never reported as consumed, and other ids do
 * nothing.
 */
package app.scan.ui

import dramerex.kj_2
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.i3_2
import androidx.profileinstaller.f
import app.filter.ConfirmDeleteHandler
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil

class ToolbarMenuListener2(fragment : FileListFragment) : Toolbar.OnMenuItemClickListener {

    val currentFragment = fragment

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val paths = currentFragment.selectedPaths
        val id= item.itemId

        when (id) {
            R.id.tb -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // With no selection this item returns early, before kj_2 is reached.
                if (paths.size == 0) {
                    return false
                }
                kj_2.b(1, paths);
                var topPick = currentFragment.selectedItems
                // Drops the last selected item, then refreshes the subtitle to match.
                topPick.removeAt(topPick.size - 1)
                currentFragment.updateSubtitle()
            }

            R.id.r_ -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                currentFragment.runAsync(i3_2(currentFragment, 2))
            }

            R.id.sg -> {
                currentFragment.checkLockThen(f(currentFragment, 6))
            }

            R.id.rq -> {
                DialogUtils.showConfirmDialog(
                    currentFragment.requireActivity(),
                    currentFragment.getString(R.string.a44),
                    currentFragment.getString(R.string.pi),
                    currentFragment.getString(android.R.string.ok), currentFragment.getString(
                        android.R.string.cancel
                    ),
                    ConfirmDeleteHandler(
                        currentFragment,1
                    ),null
                )
            }
        }
        return false
    }
}
