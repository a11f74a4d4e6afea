package com.applovin.impl

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity

/** Small actions merged into one Runnable; [kind] selects the body run on [target]. */
class gb_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Posted once the mind map's tree is laid out again: the tree back to its start position.
            else -> (target as AiMindMapActivity).resetTreeLayout()
        }
    }
}
