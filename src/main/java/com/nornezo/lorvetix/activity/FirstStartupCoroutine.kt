/*
 * Moves from the splash screen to the app-language selection screen, passing along whether this is
 * the first startup, and then finishes the splash activity.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nornezo.lib.util.MiscUtil
import app.util.text.StringDecoder

class FirstStartupCoroutine(
    val activity: SplashActivity,
    val firstStartup: Boolean
) {

    suspend fun run() {
        // The block runs only once the activity reaches STARTED. Calling finish() inside it ends
        // the lifecycle, so run stops suspending instead of repeating on later starts.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MiscUtil.logEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))

            val langIntent =
                Intent(activity, SelectAppLangActivity::class.java)
            langIntent.putExtra(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), firstStartup)
            langIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            activity.startActivity(langIntent)
            activity.finish()
        }
    }
}
