/*
 * Names a launch target; the activity defaults to SplashActivity and the extras to an empty
 * Bundle.
 */
package app.config

import android.app.Activity
import android.os.Bundle
import com.nornezo.lorvetix.activity.SplashActivity

data class LaunchTargetOptions(
    val targetId: String,
    val activityClass: Class<out Activity>? = SplashActivity::class.java,
    val extras: Bundle = Bundle.EMPTY
)
