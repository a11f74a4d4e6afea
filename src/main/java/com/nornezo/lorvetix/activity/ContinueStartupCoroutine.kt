/*
 * Runs the lock-routing step each time the splash screen reaches STARTED, through
 * repeatOnLifecycle, and stays suspended until that lifecycle is destroyed.
 */
package com.nornezo.lorvetix.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ContinueStartupCoroutine(val activity: SplashActivity) {

    suspend fun run() {
        val target = activity
        target.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LockRouteCoroutine(target).run()
        }
    }

}
