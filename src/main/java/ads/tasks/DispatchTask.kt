/*
 * Runnable that dispatches on kind. Kind 0 calls x_2.b with a WebView, kind 1 opens a cloud file,
 * and any other kind forwards a local file click. A wrong argument type throws ClassCastException.
 */
package ads.tasks

import android.webkit.WebView
import app.cloud.signin.CloudFileCache
import app.data.entity.MyFile
import app.scan.ui.FileListFragment
import app.scan.ui.MyFileFragment
import cloud.CloudFile
import com.vungle.ads.internal.ui.x_2

class DispatchTask(
    val first: Any,
    val second: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> x_2.b(first as x_2, second as WebView)
            1 -> {
                val fragment = first as FileListFragment
                val item = second as CloudFile
                // requireContext throws IllegalStateException if the fragment is not attached.
                CloudFileCache.openFile(fragment.requireContext(), item)
            }
            else -> {
                val listener = first as MyFileFragment.FileListListener
                val item = second as MyFile
                // Only the file's id is passed on, together with the listener's own fragment.
                MyFileFragment.onItemClicked(listener.fragment, item.id)
            }
        }
    }

}
