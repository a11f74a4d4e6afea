/*
 * Keeps the ordered list of picked entries, each a UriItemHolder that holds either a gallery
 * Image2 or a content Uri. Each add refreshes the activity's selection UI, then reports an insert
 * at the new last index to selectionAdapter.
 */
package com.nornezo.lorvetix.imageselector

import android.content.Context
import android.net.Uri
import app.data.entity.Image2
import app.home.FileSizeUtil

class ImageSelectionManager(val activity: SelectAllImagesActivity) {

    @JvmField
    val selectedItems = arrayListOf<UriItemHolder>()

    fun addPickedImage(image: Image2) {
        val selectedItem = UriItemHolder()
        selectedItem.album = image
        selectedItems.add(selectedItem)

        activity.updateSelectionUi()
        activity.selectionAdapter.notifyItemInserted(selectedItems.size - 1)
    }

    /**
     * This is the same list object as selectedItems, not a copy.
     */
    @JvmField
    val items = selectedItems

    fun add(context: Context, uri: Uri) = addUriImage(context, uri)

    fun addUriImage(context: Context, uri: Uri) {
        val (_, size) = FileSizeUtil.queryFileInfo(context, uri)
        // Files over 20,971,520 bytes are dropped without notice, while a file of exactly 20 MB is
        // kept.
        if (size > 20L * 1024 * 1024) { // 20 MB
            return
        }

        val selectedItem = UriItemHolder()
        selectedItem.uri = uri
        selectedItems.add(selectedItem)

        activity.updateSelectionUi()
        activity.selectionAdapter.notifyItemInserted(selectedItems.size - 1)
    }
}
