package com.applovin.impl

import android.graphics.Bitmap
import android.graphics.Point
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import dramerex.kn0
import io.reactivex.rxjava3.functions.Consumer

/** Merged lambda: the AI scan crop screen's corner detection, the same work as the crop screen's (kn0). */
class od(
    private val activity: AiScanCropActivity,
    private val bitmap: Bitmap?,
    private val onDetected: Consumer<Array<Point>>,
    private val onError: Runnable
) : Runnable {
    override fun run() {
        kn0(activity, bitmap, onDetected, onError).run()
    }
}
