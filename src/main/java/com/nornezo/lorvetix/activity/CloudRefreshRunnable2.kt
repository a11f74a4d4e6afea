/*
 * Puts the given cloud file into the activity's file adapter at a fixed position, replacing the
 * entry there; it throws if no adapter is set when it runs.
 */
package com.nornezo.lorvetix.activity

import cloud.CloudFile

class CloudRefreshRunnable2(
    private val position: Int,
    private val activity: CloudActivity,
    private val file: CloudFile
) : Runnable {
    override fun run() {
        val adapter = activity.fileAdapter
        adapter!!.replaceItem(position, file)
    }
}
