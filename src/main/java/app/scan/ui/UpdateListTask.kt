/*
 * Replaces the file adapter's contents with the given items and toggles visibility so that only
 * one of the list or the empty view shows.
 */
package app.scan.ui

import android.view.View
import cloud.CloudFile

/**
 * 用给定数据刷新文件列表；列表为空时显示空视图。
 */
class UpdateListTask(
    private val items: List<CloudFile>,
    private val fragment: FileListFragment
) : Runnable {
    override fun run() {
        if (items.isEmpty()) {
            // INVISIBLE rather than GONE keeps the hidden view's layout space.
            fragment.getBinding().listLayout.fileList.visibility = View.INVISIBLE
            fragment.getBinding().listLayout.emptyView.visibility = View.VISIBLE
        } else {
            fragment.getBinding().listLayout.fileList.visibility = View.VISIBLE
            fragment.getBinding().listLayout.emptyView.visibility = View.INVISIBLE
        }
        // The adapter must already be set, or the !! throws.
        fragment.adapter!!.setItems(items)
        fragment.adapter!!.notifyDataSetChanged()
    }
}
