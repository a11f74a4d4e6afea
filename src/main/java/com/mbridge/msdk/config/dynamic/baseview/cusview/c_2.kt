package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.app.Activity
import android.view.View

/** Merged lambda, [kind] 2: the AI scan crop screen's back arrow closes it. */
class c_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            (target as Activity).finish()
        }
    }
}
