package com.unity3d.ads.core.domain.events

import androidx.work.impl.model.t1_2

/** Merged lambda; 2: the translator's result handler, the same body as [t1_2] kind 2 (shows the translation). */
class a_2(@JvmField val b: Any, @JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = t1_2(b, 2).invoke(input)
}
