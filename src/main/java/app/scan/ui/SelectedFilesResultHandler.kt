/*
 * Takes the Intent returned from SelectMyFilesActivity and reads the selected ids from it. It then
 * runs a FileImportTask with those ids, the list position and the CloudFile on the fragment's
 * async runner.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import app.cloud.CloudFile
import com.nornezo.lorvetix.activity.SelectMyFilesActivity

class SelectedFilesResultHandler(
    private val position: Int,
    private val state: CloudFile,
    private val fragment: FileListFragment,
) : Consumer<Any?> {

    override fun accept(result: Any?) {
        val selectedList = result as Intent
        val selectedFileIds =
            SelectMyFilesActivity.getSelectedId(selectedList)
        val task =
            FileImportTask(selectedFileIds, position, state, fragment)
        fragment.runAsync(task)
    }
}
