package com.nornezo.lorvetix.activity

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

// Its other face, a DI provider (dramerex lo0/nf1, backend.ContextFactory, inject.*), is dropped: its types are not in the tree
class ZoomSeekListener(val target: Any) : OnRangeChangedListener {

    override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        val act = target as TakeOnePhotoActivity

        if (!isFromUser) {
            return
        }

        // The slider runs from 0 to 100, the camera zoom from 0 to 1
        val value = leftValue
        act.binding.camera.setZoom(value / 100f)
    }

    override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
    }

    override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
    }
}
