package app.callbacks

import chat.data.RewriteStyle

/** What the rewrite-style dialog hands the chosen style to (the rewrite screen's is [ViewCallback] kind 1). */
typealias RewriteStyleCallback = (RewriteStyle) -> Any?
