package com.unity3d.ads.core.domain

import com.inmobi.media.j30
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import app.dialog.SimpleMessageSheet

class l_2(@JvmField val b: Any, @JvmField val a: Int) : () -> Any {
    override fun invoke(): Any = when (a) {
        0 -> HandleInvocationsFromAdViewer.x(b as HandleInvocationsFromAdViewer)
        1 -> ServiceProvider.U0(b as ServicesRegistry)
        2 -> j30.c(b as String)
        else -> {
            val act = b as AiRewriteActivity
            SimpleMessageSheet(
                act,
                act.getString(R.string.a2y),
                act.getString(R.string.te)
            ).show()
            Unit
        }
    }
}
