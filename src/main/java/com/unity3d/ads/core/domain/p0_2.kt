/*
 * Shows a message sheet on an AiSummarizeActivity built from two string resources; every value of
 * a reaches the else branch, so b must be that activity or the cast throws.
 */
package com.unity3d.ads.core.domain

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import app.dialog.SimpleMessageSheet

class p0_2(@JvmField val b: Any, @JvmField val a: Int) : () -> Unit {
    override fun invoke() = when (a) {
        // 0-1 (Unity Ads internals) are not built
        else -> {
            val act = b as AiSummarizeActivity
            SimpleMessageSheet(
                act,
                act.getString(R.string.a2y),
                act.getString(R.string.te)
            ).show()
        }
    }
}
