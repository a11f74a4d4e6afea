/*
 * Handles a choice made in DocInfoSheet for one CloudFile. The akv id calls the activity's default
 * action, and any other id is wrapped in a CloudActionRunnable and passed to runAfterCheck.
 */
package com.nornezo.lorvetix.activity

import cloud.CloudFile
import com.nornezo.lorvetix.R
import app.dialog.DocInfoSheet

class ItemActionListener(
    val position: Int,
    val activity: CloudActivity,
    val file: CloudFile
) : DocInfoSheet.ActionListener {

    override fun onItemSelected(actionId: Int) {
        if (actionId == R.id.akv) {
            activity.performDefaultAction()
        } else {
            // Position and file are carried into the runnable so its dialog listeners can be built
            // for this exact item.
            val runnable = CloudActionRunnable(actionId, position, activity, file)
            activity.runAfterCheck(runnable)
        }
    }
}
