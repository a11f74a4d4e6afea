/*
 * Takes the Intent returned from the file picker and reads the selected ids through
 * SelectMyFilesActivity. It then runs a SaveFunction for those ids and the given CloudFile on the
 * fragment's async runner.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import app.cloud.CloudFile
import com.nornezo.lorvetix.activity.SelectMyFilesActivity

class FilesPickResultHandler(
    private val fragment: FileListFragment,
    private val state: CloudFile,
) : Consumer<Any?> {

    override fun accept(result: Any?) {
        val selectedList = result as Intent
        val selectedFileIds =
            SelectMyFilesActivity.getSelectedId(selectedList)
        val task = SaveFunction(selectedFileIds, state, fragment)
        fragment.runAsync(task)
    }
}
