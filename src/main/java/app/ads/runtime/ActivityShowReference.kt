/*
 * Hands the given activity to SuperAd together with a new AutoOpenAppRunnable.
 */
package app.ads.runtime

import android.app.Activity
import com.soltanor.superad.SuperAd

class ActivityShowReference : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        SuperAd.withActivity(activity, AutoOpenAppRunnable())
    }
}
