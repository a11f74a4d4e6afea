/*
 * Sets the given CloudFile's name to path through the current cached task, using the fragment's
 * context. It then posts a runnable built from the fragment and 3 to the UI thread.
 */
package app.scan.ui

import app.cloud.CloudFile
import app.cloud.signin.CloudFileCache
import kotlin.jvm.functions.Function0

class SaveCallable(
    private val fragment: FileListFragment,
    private val state: CloudFile,
    private val path: String
) : Function0<Unit?> {

    override fun invoke() {
        val task = CloudFileCache.getCurrentTask()
        task.setItemName(fragment.requireContext(), state, path)
        fragment.requireActivity().runOnUiThread(androidx.camera.core.processing.y_2(fragment, 3))
    }
}
