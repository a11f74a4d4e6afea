package com.nornezo.lib.util

import android.view.View

/** Click on row [position] of an [IconTextAdapter] ([kind] 0): hands the position to the adapter's listener. */
class ItemClickDispatcher(@JvmField val target: Any, @JvmField val position: Int, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as IconTextAdapter).listener.onItemClick(position)
    }
}
