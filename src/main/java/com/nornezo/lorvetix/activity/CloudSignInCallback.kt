package com.nornezo.lorvetix.activity

/** The sign-in button's callback: nothing more to do, the screen follows the drive's state event. */
class CloudSignInCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
