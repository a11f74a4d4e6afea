package com.applovin.impl

/** Runs a function as a Runnable (posted to the main thread). */
class ha_2(@JvmField val block: () -> Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        block()
    }
}
