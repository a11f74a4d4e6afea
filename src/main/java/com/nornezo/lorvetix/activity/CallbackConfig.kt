package com.nornezo.lorvetix.activity

/** The sync switch's callback: nothing more to do, the screen follows the drive's state event. */
class CallbackConfig(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
