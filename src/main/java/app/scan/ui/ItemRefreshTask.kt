/*
 * Replaces the adapter item at position with the cloud file, and throws if the adapter is still
 * null.
 */
package app.scan.ui

import cloud.CloudFile

/**
 * 单项刷新任务：通知 Adapter 在列表的指定位置更新数据。
 */
class ItemRefreshTask(
    private val position: Int,
    private val callback: CloudFile,
    private val fragment: FileListFragment
) : Runnable {
    override fun run() {
        fragment.adapter!!.replaceItem(position, callback)
    }
}
