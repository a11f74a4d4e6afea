package com.nornezo.lorvetix.activity

import dramerex.lo0
import dramerex.nf1
import android.content.Context
import backend.ContextFactory
import com.jaygoo.widget.RangeSeekBar
import inject.InstanceHolder
import inject.InstanceProvider
import seekbar.RangeChangeListener

class ZoomSeekListener(val target: Any) :
    RangeChangeListener, InstanceProvider<Any> {

    override fun onRangeChanged(view: RangeSeekBar, isFromUser: Boolean) {
        val act = target as TakeOnePhotoActivity

        if (!isFromUser) {
            return
        }

        // The slider runs from 0 to 100, the camera zoom from 0 to 1
        val value = act.binding.ryZoom.leftSeekBar.d()
        act.binding.camera.setZoom(value / 100f)
    }

    fun wrapAllowedApis(): lo0<*> {
        val list = (target as nf1).i()
        return lo0(list)
    }

    override fun onStopTrackingTouch(view: RangeSeekBar) {
    }

    override fun get(): Any {
        val context = (target as InstanceHolder).instance as Context
        val first = com.google.android.gms.measurement.internal.u0_2()
        val second = com.google.android.gms.measurement.internal.t0_2()
        return ContextFactory(context, first, second)
    }

    override fun onStartTrackingTouch(view: RangeSeekBar) {
    }
}
