package androidx.work.impl

import ai.ui.AiCounterFragment

/** Lambda of the AI counter's kinds tab: kind 1, after a kind was picked or deleted, shows the list or its empty text. */
class p_2(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as AiCounterFragment).updateEmptyState()
    }
}
