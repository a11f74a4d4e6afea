package platform

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork
import com.soltanor.superad.ui.FullscreenNativeActivity

/** The activities the app-open ad never covers: ad activities themselves. */
object AdActivityFilter {
    @JvmStatic
    fun shouldSkip(activity: Activity): Boolean =
        activity is FullscreenNativeActivity ||
            activity.javaClass.name.startsWith(StandInNetwork::class.java.`package`!!.name)
}
