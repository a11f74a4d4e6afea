/*
 * Updates the manage screen after files were removed. It clears the selection and drops the
 * removed files from the adapter's list, and it shows a toast and closes the screen once the list
 * is empty. A single file gets an animated removal with position updates; several files are
 * removed one by one, then fully refreshed.
 */
package com.nornezo.lorvetix.activity

import com.nornezo.lorvetix.R
import app.data.entity.MyFile
import function.ThrowingConsumer
import toast.ToastUtil

class FileRemovalConsumer(
    private val activity: ManageMyFileActivity,
    private val files: ArrayList<MyFile>
) : ThrowingConsumer<Int> {
    override fun accept(value: Int) {
        // Skips all UI work when the activity is already closing.
        if (activity.isFinishing) return

        activity.adapter.selectedIds.clear()
        // An empty list also takes this path, so nothing is removed before the full refresh.
        if (1 != files.size) {
            activity.adapter.let {
                files.forEach { file ->
                    val itemIndex = it.items.indexOfFirst { item -> item.id == file.id }
                    if (itemIndex in 0..it.items.size - 1) {
                        it.items.remove(file)
                    }
                }
            }
            activity.adapter.notifyDataSetChanged()
        } else {
            val file = files[0]
            activity.adapter.let {
                val itemIndex = it.items.indexOfFirst { it.id == file.id }
                if (itemIndex in 0..it.items.size - 1) {
                    it.items.remove(file)
                    it.notifyItemRemoved(itemIndex)
                    // Rebinds the rows after the removed one so their positions stay correct; with
                    // 5 items and index 1 removed, 4 remain and rows 1 to 3 refresh.
                    it.notifyItemRangeChanged(itemIndex, it.items.size - itemIndex)
                }
            }
        }

        if (activity.adapter.items.isEmpty()) {
            ToastUtil.makeText(activity.applicationContext, R.string.az).show()
            activity.finish()
        }
    }
}
