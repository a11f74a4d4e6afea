/*
 * Consumer of the scans picker's result Intent that reads the selected id and runs a
 * FileOperationTask for it and the CloudFile through the fragment's runAsync.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import app.cloud.CloudFile
import com.nornezo.lorvetix.activity.SelectScansActivity

class SelectScansResultConsumer(private val fragment: FileListFragment, private val options: CloudFile) :
    Consumer<Intent> {
    override fun accept(intent: Intent) {
        val selectedId = SelectScansActivity.getSelectedId(intent)
        fragment.runAsync(FileOperationTask(selectedId, options, fragment))
    }

}
