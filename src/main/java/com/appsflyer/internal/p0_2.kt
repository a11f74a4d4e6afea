package com.appsflyer.internal

import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity

/** Kind 1: an item of the cloud screen was moved; the screen lists its folder again. Kind 2: a photo was added to
 *  SelectPhotoActivity; it shows the last one and the new count. */
class p0_2(private val a: Any, private val b: Int) : Runnable {
    override fun run() {
        if (b == 2) {
            val activity = a as SelectPhotoActivity
            activity.updateUi()
            activity.binding.recyclerView.scrollToPosition(activity.adapter.items.size - 1)
            return
        }
        (a as CloudActivity).reloadFiles()
    }
}
