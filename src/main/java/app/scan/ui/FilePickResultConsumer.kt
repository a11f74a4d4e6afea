/*
 * Turns a picker's result Intent into work: it reads the selected id and hands it, with the held
 * item, to the fragment's async runner as a SaveActionFunction.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import cloud.CloudFile
import com.nornezo.lorvetix.activity.SelectMyFilesActivity

internal class FilePickResultConsumer(
    private val fragment: FileListFragment,
    private val item: CloudFile
) : Consumer<Intent> {

    override fun accept(intent: Intent) {
        val selectedId: Int = SelectMyFilesActivity.getSelectedId(intent)
        this.fragment.runAsync(SaveActionFunction(selectedId, this.item, this.fragment))
    }
}
