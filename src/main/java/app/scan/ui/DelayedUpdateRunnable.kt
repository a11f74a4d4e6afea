/*
 * When run, replaces the adapter item at position with the given file; a null adapter at that
 * moment throws.
 */
package app.scan.ui

import model.CloudFile

class DelayedUpdateRunnable(
    private val position: Int,
    private val callback: CloudFile,
    private val fragment: FileListFragment,
) : Runnable {
    override fun run() {
        fragment.adapter!!.replaceItem(position, callback)
    }
}
