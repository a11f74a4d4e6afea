/*
 * Shows a message sheet on an AiRewriteActivity built from two string resources; the when has only
 * an else branch, so a is ignored and b must be that activity.
 */
package com.unity3d.ads.core.domain

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import app.dialog.SimpleMessageSheet

class l_2(@JvmField val b: Any, @JvmField val a: Int) : () -> Any {
    override fun invoke(): Any = when (a) {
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
