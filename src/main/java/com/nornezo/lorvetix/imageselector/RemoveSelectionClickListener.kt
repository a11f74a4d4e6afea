package com.nornezo.lorvetix.imageselector

import android.view.View

class RemoveSelectionClickListener(
    private val owner: SelectedImagesAdapter,
    private val holder: SelectedImagesAdapter.ImageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val index = holder.adapterPosition
        // a row already being removed (a second quick tap) has no position left
        if (index < 0) return
        val selectionManager = owner.selection

        // ✅ 1. Remove the item
        val removed = selectionManager.selectedItems.removeAt(index)

        // ✅ 2. Update toolbar + adapter immediately
        val activity = selectionManager.activity
        activity.updateSelectionUi()
        activity.selectionAdapter.notifyItemRemoved(index)

        // ✅ 3. Wrap everything else in try-catch to prevent NPE
        try {
            val image2 = removed.album
            val localFile = removed.file

            if (image2 != null) {
                // Gallery image
                val selectAllImagesFragment =
                    activity.pagerAdapter.getFragment(0)
                (selectAllImagesFragment
                        as SelectAllImagesFragment)
                    .adapter.notifyDataSetChanged()
            } else if (localFile != null) {
                // Local file
                val imageSelectorFragment =
                    activity.pagerAdapter.getFragment(1)
                (imageSelectorFragment as ImageSelectorFragment)
                    .refreshItem(localFile)
            }
        } catch (t: Throwable) {
            // The UI was already updated above, so only log the failure
            t.printStackTrace()
        }
    }
}
