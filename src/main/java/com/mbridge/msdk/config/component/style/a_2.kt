package com.mbridge.msdk.config.component.style

import android.view.View
import app.callbacks.ViewCallback
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import mindmap.ui.RewriteStyleDialog

/** Click lambda of the rewrite screen: kind 2 opens the rewrite-style sheet; its pick is shown on the screen. */
class a_2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as AiRewriteActivity
        RewriteStyleDialog(activity) { ViewCallback(activity, 1).invoke(it) }.show()
    }
}
