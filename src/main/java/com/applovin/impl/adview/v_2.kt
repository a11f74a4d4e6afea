package com.applovin.impl.adview

import kotlin.jvm.internal.Ref

/** Kind 1: the drive's interactive sign-in ended; runs the callback its caller left in the reference. */
class v_2(private val a: Ref.ObjectRef<*>, private val b: Int) : Runnable {
    override fun run() {
        (a.element as Function0<*>?)?.invoke()
    }
}
