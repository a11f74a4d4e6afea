/*
 * Starts dragging the given holder as soon as a finger touches its view, using the activity's item
 * touch helper.
 */
package com.nornezo.lorvetix.activity

import android.view.MotionEvent
import android.view.View

class TouchDragListener(
    private val activity: TakeDocPhotoActivity,
    private val itemTouchCallback: TakeDocPhotoActivity.DragHolder
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN is consumed, and only when a helper exists; other events return false
        // so the view can still handle them.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            val helper = activity.itemTouchHelper
            if (helper != null) {
                helper.startDrag(itemTouchCallback)
                true
            } else false
        } else false
    }
}
