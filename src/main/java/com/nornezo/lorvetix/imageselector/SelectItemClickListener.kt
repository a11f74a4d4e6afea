/*
 * Adds a tapped image to the activity's picked list, skipping files over the size limit, then
 * refreshes the whole grid of the host's target; that target must be a SelectAllImagesFragment.
 */
package com.nornezo.lorvetix.imageselector

import android.view.View
import app.data.entity.Image2
import java.io.File

class SelectItemClickListener(
    val adapter: ImageListAdapter,
    val item: Image2
) : View.OnClickListener {

    override fun onClick(v: View) {
        val selectionManager = adapter.activity.selectedList
        // files larger than 20 MB are not picked
        if (File(item.path).length() > 20971520L) {
            return
        }
        selectionManager.addPickedImage(item)
        (adapter.host.target as SelectAllImagesFragment).adapter.notifyDataSetChanged()
    }
}
