package com.unity3d.ads.core.domain

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.soltanor.superad.SuperAd

/** Shows the ad of [scene] in [frame] while [owner] lives ([kind] 1: a full-page frame). */
class ShowAdInFrameTask(
    @JvmField val owner: LifecycleOwner,
    @JvmField val scene: String,
    @JvmField val placement: String,
    @JvmField val channel: String,
    @JvmField val frame: ViewGroup,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        SuperAd.showAd(owner, placement, frame, channel, scene)
        return Unit
    }
}
