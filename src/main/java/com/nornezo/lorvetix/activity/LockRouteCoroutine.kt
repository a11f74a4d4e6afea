/*
 * Decides where the splash screen goes once it is started. After logging an event, it reads a lock
 * type and then either continues to the main screen or opens the PIN or pattern lock screen for a
 * result under request code 1234. Both lock screens get the same two extras: the int 2 and an
 * empty string.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import app.util.text.StringDecoder
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.MiscUtil

class LockRouteCoroutine(val activity: SplashActivity) {

    fun run() {
        MiscUtil.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // r1_2.a() is called before r1_2.b() reads the lock type, and the two calls stay in that
        // order.
        r1_2.a()
        val lockType = r1_2.b()
        // 1 opens the pattern lock, 2 the PIN lock, anything else goes straight on
        when (lockType) {
            // 0 is listed on its own but does the same as the else branch.
            0 -> {
                activity.goToMain()
            }
            2 -> {
                val intent = Intent(activity, PinLockActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                // Both lock branches share request code 1234, so a result is matched by that one
                // code whichever lock screen returns it.
                activity.startActivityForResult(intent, 1234)
            }

            1 -> {
                val intent = Intent(activity, PatternLockActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                activity.startActivityForResult(intent, 1234)
            }

            else -> {
                activity.goToMain()
            }
        }
    }

}
