/*
 * Initializes the current cached task with the fragment's context, then posts a SwitchTask built
 * with the fragment and 0 to the UI thread.
 */
package app.scan.ui

import app.cloud.signin.CloudFileCache
import kotlin.jvm.functions.Function0

class ClearCallable(
    private val fragment: FileListFragment
) : Function0<Unit?> {

    override fun invoke() {
        val task = CloudFileCache.getCurrentTask()
        task.initialize(fragment.requireContext())
        fragment.requireActivity().runOnUiThread(SwitchTask(fragment, 0))
    }
}
