/*
 * Deferred task that stores the given name as the CloudFile's item path through CloudFileCache's
 * current task. It then posts a DeferredAction with mode 1 to the UI thread and returns Unit.
 */
package app.scan.ui

import app.cloud.CloudFile
import app.cloud.signin.CloudFileCache

class SaveAndNotifyFunction(
    private val fragment: FileListFragment,
    private val options: CloudFile,
    private val name: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        CloudFileCache.getCurrentTask().setItemPath(fragment.requireContext(), options, name)
        fragment.requireActivity().runOnUiThread(app.fullscreen.DeferredAction(fragment, options, 1, name))
        return Unit
    }
}
