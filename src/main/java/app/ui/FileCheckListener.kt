/*
 * Keeps the file-selection state held by the hosting activity in step with a checkbox in a file
 * list row, and runs only when the user physically toggles the box. The activity's selectedIds
 * list gives the order of selection and its selectedFiles map gives the files by id, and the two
 * are always changed together. After each change both the adapter's activity and the selection
 * listener's owner refresh. Then only the rows whose displayed state changed are rebound.
 */
package app.ui

import android.widget.CompoundButton
import app.data.entity.MyFile
import toast.ToastUtil
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectMyFilesActivity

class FileCheckListener(
    adapter: SelectMyFilesAdapter,
    item: MyFile,
    holder: SelectMyFilesAdapter.FileViewHolder,
    position: Int
) : CompoundButton.OnCheckedChangeListener {

    val adapter: SelectMyFilesAdapter
    val item: MyFile
    val holder: SelectMyFilesAdapter.FileViewHolder
    val position: Int

    init {
        this.adapter = adapter
        this.item = item
        this.holder = holder
        this.position = position
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checkbox changes made in code, such as rebinding or the reset in the limit branch below,
        // leave isPressed false and are ignored here, so they cannot change the selection.
        if (!buttonView.isPressed) {
            return
        }
        val adapter = this.adapter
        val myFiles: List<MyFile> = adapter.items
        val myFile = this.item
        val id = myFile.id

        // Get visual selection lists from activity
        val customActivity = adapter.activity
        val selectedIds = customActivity.selectedIds
        val selectedFiles = customActivity.selectedFiles

        // Whether this is a check or an uncheck is decided by membership in selectedIds, not by
        // isChecked.
        if (selectedIds.indexOf(id) >= 0) {
            // Item was already selected - user is unchecking it
            val uncheckIndex = selectedIds.indexOf(myFile.id)

            // Remove from selected collections
            if (selectedFiles.containsKey(myFile.id)) {
                selectedFiles.remove(myFile.id)
                selectedIds.remove(myFile.id)
            }

            customActivity.refreshSelection()
            val listener = adapter.selectionListener
            if (listener != null) {
                // The owner must be a SelectMyFilesActivity or this cast throws.
                val activity = listener.owner as SelectMyFilesActivity
                activity.refreshSelection()
            }

            // Update all items at and after the unchecked position
            var i1 = 0
            val size = myFiles.size
            while (i1 < size) {
                val item1 = myFiles.get(i1) as MyFile
                // Only rows still selected at or after the removed index are rebound, because
                // their order numbers changed. In the example above, c (now index 1) is refreshed
                // and a (index 0) is not.
                if (selectedIds.indexOf(item1.id) >= 0 && selectedIds.indexOf(item1.id) >= uncheckIndex) {
                    adapter.notifyItemChanged(i1)
                }
                i1++
            }
            // The unchecked row is no longer in selectedIds, so the loop skipped it and it is
            // rebound here.
            adapter.notifyItemChanged(this.position)
        } else {
            // Item not selected - user is checking it
            val viewMode = adapter.viewMode
            val selectedCount = selectedIds.size

            // viewMode acts as the maximum selection count. With viewMode 3 and three files
            // already selected, a fourth check is undone, a toast is shown, and nothing is
            // recorded.
            if (selectedCount >= viewMode) {
                // Selection limit exceeded
                val holder = this.holder
                val checkBox = holder.checkBox
                checkBox.isChecked = false

                val errorMsg = customActivity.getString(R.string.wl)
                val toast = ToastUtil.makeToast(customActivity, 0, errorMsg)
                toast.show()
                return
            }

            // Add item to selections
            if (!selectedFiles.containsKey(myFile.id)) {
                selectedFiles.put(myFile.id, myFile)
                selectedIds.add(myFile.id)
            }

            customActivity.refreshSelection()
            val listener = adapter.selectionListener
            if (listener != null) {
                val activity = listener.owner as SelectMyFilesActivity
                activity.refreshSelection()
            }

            // Update only the changed item
            adapter.notifyItemChanged(this.position)
        }
        return
    }
}
