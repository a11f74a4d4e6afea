/*
 * Runs one of two stored calls chosen by a. A value of 0 passes the fields to
 * HandleInvocationsFromAdViewer.v. Any other value queues a FrameAdTask on SuperAd.b and does
 * nothing when SuperAd.b is null.
 */
package com.unity3d.ads.core.domain

import adcore.FrameAdTask
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.soltanor.superad.SuperAd
import com.unity3d.ads.core.data.model.AdObject

class i_2(
    @JvmField val e: Any,
    @JvmField val b: String,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val f: Any,
    @JvmField val a: Int,
) : () -> Any {
    override fun invoke(): Any = when (a) {
        0 -> {
            HandleInvocationsFromAdViewer.v(e as HandleInvocationsFromAdViewer, b, c, d, f as AdObject)
        }
        else -> {
            val ad = SuperAd.b ?: return Unit
            ad.runTask(FrameAdTask(e as LifecycleOwner, b, ad, c, f as FrameLayout, d, null, null))
            Unit
        }
    }
}
