/*
 * Sets one cloud file's status in the activity's list adapter. The adapter must already exist, or
 * the !! throws.
 */
package com.nornezo.lorvetix.activity

import cloud.CloudFile

class CloudTaskRunnable3(
    private val activity: CloudActivity,
    private val file: CloudFile,
    private val status: String
) : Runnable {
    override fun run() {
        activity.fileAdapter!!.updateItemStatus(file, status)
    }
}
