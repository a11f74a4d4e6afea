/*
 * Handles a checkbox toggle on one cloud file row by adding or removing the file's id in the
 * activity's ordered key list and its id-to-file map. After each change it refreshes the
 * activity's selection UI and redraws the affected rows. Toggles that are not user presses are
 * ignored, and a new check past the adapter's limit is undone with a toast.
 */
package app.ui

import adapter.CloudFilesAdapter
import android.widget.CompoundButton
import cloud.CloudFile
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectCloudFilesActivity
import toast.ToastUtil

/**
 * 勾选云端文件时更新已选列表，超出上限则取消勾选并提示。
 */
class CloudFileCheckListener(
    val adapter: CloudFilesAdapter,
    val file: CloudFile,
    val holder: CloudFilesAdapter.ItemHolder,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only real presses count, so calling setChecked while rows are bound cannot re-enter here
        // and change the selection.
        if (!buttonView.isPressed) return
        val activity: SelectCloudFilesActivity = adapter.activity
        val fileList = adapter.items
        val key = file.id // the built CloudFile's path is its parent; the adapter reads the selection by id
        val selectedKeys = activity.selectedKeys
        // This is the file's place in the selection order; -1 means it is not selected yet, so the
        // toggle adds it.
        val oldIndex = selectedKeys.indexOf(key)
        if (oldIndex >= 0) {
            val selectedFiles = activity.selectedFiles
            if (selectedFiles.containsKey(key)) {
                selectedFiles.remove(key)
                selectedKeys.remove(key)
            }
            activity.updateSelectionUi()
            adapter.notifyItemChanged(position)
            // 刷新排在被移除项之后的已选条目
            val size = fileList.size
            for (i in 0 until size) {
                val f = fileList[i]
                val idx = selectedKeys.indexOf(f.id)
                // Selected rows at or after the removed index moved up one place, so they are
                // redrawn; removing index 1 from [a, b, c] moves c from 2 to 1.
                if (idx >= 0 && idx >= oldIndex) {
                    adapter.notifyItemChanged(i)
                }
            }
        } else {
            // When the selection is full, the box the user just ticked is cleared again and
            // nothing is stored.
            if (selectedKeys.size >= adapter.maxSelection) {
                holder.checkBox.isChecked = false
                ToastUtil.makeText(activity, 0, activity.getString(R.string.wl)).show()
                return
            }
            val selectedFiles = activity.selectedFiles
            // This guard keeps a key from being added to the list twice.
            if (!selectedFiles.containsKey(key)) {
                selectedFiles[key] = file
                selectedKeys.add(key)
            }
            activity.updateSelectionUi()
            adapter.notifyItemChanged(position)
        }
    }
}
