/*
 * Posted as a Runnable, it replaces the cloud list adapter's entry at index with data; the adapter
 * must not be null or the !! throws.
 */
package com.nornezo.lorvetix.activity

import cloud.CloudFile

class CloudRefreshRunnable(
    val index: Int,
    val activity: CloudActivity,
    val data: CloudFile
) : Runnable {

    override fun run() {
        val cloudActivity = activity
        cloudActivity.adapter!!.replaceItem(index, data)
    }
}
