/*
 * Serves as a no-argument callback holding a target and a kind. Every kind shows a
 * SimpleMessageSheet on an AiGrammarActivity, built from two string resources.
 */
package com.unity3d.ads.core.data.datasource

import app.dialog.SimpleMessageSheet
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity

class b_2(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            else -> {
                // The cast throws ClassCastException if target is not an AiGrammarActivity.
                val activity = this.target as AiGrammarActivity
                val s = activity.getString(R.string.a2y)
                val s2 = activity.getString(R.string.te)
                SimpleMessageSheet(activity, s, s2).show()
                return Unit
            }
        }
    }
}
