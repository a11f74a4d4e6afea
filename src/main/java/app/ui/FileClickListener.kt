package app.ui

import android.view.View
import app.data.entity.MyFile

/** A row of the my-files picker: a folder opens, a file is selected or let go. */
class FileClickListener(
    private val adapter: SelectMyFilesAdapter,
    private val item: MyFile,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (item.isFolder()) {
            adapter.activity.openFolder(item)
        } else {
            adapter.activity.toggleFile(item, position)
        }
    }
}
