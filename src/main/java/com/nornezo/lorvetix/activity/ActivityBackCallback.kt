/*
 * Forwards back presses to the owner's onBackPressed, briefly disabled so that call doesn't
 * re-enter here.
 */
package com.nornezo.lorvetix.activity

import androidx.activity.OnBackPressedCallback

class ActivityBackCallback(@JvmField val owner: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        owner.onBackPressed()
        isEnabled = true
    }
}
