package com.applovin.impl

import app.scan.ui.ItemRef
import com.nornezo.lorvetix.activity.ManageDocActivity

/** Small actions merged into one Runnable; [kind] selects the body run on [target]. */
class fa_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The my-files tab's row pinned or unpinned: the list again, pinned first.
            3 -> (target as ItemRef).fragment.loadFiles()
            // The manage screen's scans are arranged by name (pinned ones stay on top), as if dragged.
            else -> {
                val activity = target as ManageDocActivity
                activity.adapter.items.sortWith(compareBy({ !it.hasTopIndex() }, { it.title.lowercase() }))
                activity.saveOrder()
            }
        }
    }
}
