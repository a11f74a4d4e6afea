package com.unity3d.ads.core.data.repository

import ai.ui.AiItemListFragment

/** What the AI counter's result rows call after a row is deleted. */
typealias CounterResultListener = () -> Unit

/** Lambda of the AI counter's result tab: kind 3, after a row was deleted, shows the list or its empty image. */
class a_2(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as AiItemListFragment).updateEmptyState()
    }
}
