package com.applovin.impl.sdk.ad

import chat.data.RewriteStyle
import mindmap.ui.RewriteStyleDialog

/** Merged lambda: the rewrite-style dialog shows the style picked among its chips. */
class h(@JvmField val target: Any) : (RewriteStyle) -> Unit {
    override fun invoke(style: RewriteStyle) {
        (target as RewriteStyleDialog).showStyle(style)
    }
}
