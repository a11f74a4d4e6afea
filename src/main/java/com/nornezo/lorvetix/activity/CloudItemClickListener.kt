package com.nornezo.lorvetix.activity

import app.ui.FileListAdapter
import com.applovin.impl.rd
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.MiscUtil
import app.dialog.DocInfoSheet
import cloud.CloudFile
import app.util.text.StringDecoder

/**
 * Handles the actions on items of the file list in [CloudActivity].
 **/
class CloudItemClickListener(
    private val activity: CloudActivity
) : FileListAdapter.ItemActionListener {
    override fun onItemAction(file: CloudFile, action: Int, position: Int) {
        // the row's info button: FileListAdapter hands 2 (R.id.folder_info is not in the tree)
        if (action == 2) {
            MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val dialog = DocInfoSheet(
                activity,
                file,
                ItemActionListener(position, activity, file)
            )
            dialog.show()
        } else {
            val rd = rd(activity, file, 1)
            activity.runAction(rd)
        }
    }
}
