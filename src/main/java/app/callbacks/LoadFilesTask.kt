/*
 * A no-argument task switched by kind: 0 hands the string value to j30.h; otherwise it loads the
 * fragment's current folder from CloudFileCache, starts an async job and posts the loaded files to
 * the UI thread.
 */
package app.callbacks

import app.cloud.signin.CloudFileCache
import app.scan.ui.FileListFragment
import app.scan.ui.UpdateListTask

import com.inmobi.media.j30
import com.nornezo.lib.util.MiscUtil

class LoadFilesTask(
    val value: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> j30.h(value as String)
            else -> {
                val fragment = value as FileListFragment
                // requireContext throws if the fragment is no longer attached.
                val files = CloudFileCache.getInstance().loadFiles(fragment.requireContext(), fragment.currentFolder())
                MiscUtil.executeAsync(androidx.camera.core.impl.utils.futures.i_2(fragment, 3))
                // The list update goes through runOnUiThread so its view changes happen on the
                // main thread, whichever thread runs this.
                fragment.requireActivity().runOnUiThread(UpdateListTask(files, fragment))
                Unit
            }
        }
    }
}
