package com.applovin.impl.sdk.ad

import android.graphics.Point
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import io.reactivex.rxjava3.functions.Consumer

/** Merged lambda: the corners found on the AI scan crop screen are set on its crop view and kept. */
class i_2(@JvmField val target: Any) : Consumer<Array<Point>> {
    override fun accept(points: Array<Point>) {
        val activity = target as AiScanCropActivity
        activity.binding.cropView.cropPoints = points
        activity.readCropPoints()
    }
}
