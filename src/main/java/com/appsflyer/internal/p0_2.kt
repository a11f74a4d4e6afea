package com.appsflyer.internal

import com.nornezo.lorvetix.activity.CloudActivity

/** Kind 1: an item of the cloud screen was moved; the screen lists its folder again. */
class p0_2(private val a: Any, private val b: Int) : Runnable {
    override fun run() {
        (a as CloudActivity).reloadFiles()
    }
}
