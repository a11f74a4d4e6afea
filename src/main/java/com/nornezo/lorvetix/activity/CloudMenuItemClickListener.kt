/*
 * Handles toolbar menu clicks on the cloud screen by branching on the item id. One item steps back
 * one folder level and reloads. Two items hand work to the activity through performAction and
 * runWhenReady, and one asks for confirmation first. The folder state it edits lives in the
 * activity's folderStack and folderTitles lists.
 */
package com.nornezo.lorvetix.activity

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil

class CloudMenuItemClickListener(
    val activity: CloudActivity
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val sortList = activity.folderStack
        when {
            item.itemId == R.id.tb -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // Both lists are popped together so they stay the same length, for example two
                // levels deep becomes one and reloadFiles then lists that folder; with an empty
                // stack the click only logs.
                if (sortList.size != 0) {
                    sortList.removeAt(sortList.size - 1)
                    activity.folderTitles.removeAt(activity.folderTitles.size - 1)
                    activity.reloadFiles()
                }
            }
            item.itemId == R.id.r_ -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                val sizeListener = DispatchFunction(activity, 0)
                activity.performAction(sizeListener)
            }
            item.itemId == R.id.sg -> {
                activity.runWhenReady(MultiActionRunnable(activity, 0))
            }
            item.itemId == R.id.rq -> {
                DialogUtils.showConfirmDialog(
                    activity,
                    activity.getString(R.string.a44),
                    activity.getString(R.string.pi),
                    activity.getString(android.R.string.ok),
                    activity.getString(android.R.string.cancel),
                    com.applovin.impl.mediation.ads.h(activity, 1),
                    null
                )
            }
        }
        // Every branch falls through to false, whichever item was clicked.
        return false
    }
}
