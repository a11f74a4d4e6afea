package com.unity3d.ads.core.domain

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import com.unity3d.ads.core.data.model.AdObject
import app.dialog.SimpleMessageSheet

class p0_2(@JvmField val b: Any, @JvmField val a: Int) : () -> Any {
    override fun invoke(): Any = when (a) {
        0 -> {
            HandleInvocationsFromAdViewer.Q(b as AdObject)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (b as Array<Any?>).iterator()
        }
        else -> {
            val act = b as AiSummarizeActivity
            SimpleMessageSheet(
                act,
                act.getString(R.string.a2y),
                act.getString(R.string.te)
            ).show()
            Unit
        }
    }
}
