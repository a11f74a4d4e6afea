/*
 * Handles a notification-open intent in a suspend call. If ServiceLocator reports availability, a
 * handler fetched from its provider gets the activity and its intent. The activity is finished
 * either way.
 */
package push

import app.launch.b_2
import com.onesignal.NotificationOpenedActivityHMS

class ProcessIntentCoroutine(private val activity: NotificationOpenedActivityHMS){

    suspend fun processIntent() {
        try {
            val context = activity.applicationContext
            val isHuaweiServiceAvailable = ServiceLocator.isAvailable(context)
            if (isHuaweiServiceAvailable) {
                val launcher = ServiceLocator.getServiceProvider().c(b_2::class.java)
                launcher.a(activity, activity.intent)
            }
        }finally {
            // The activity is closed whether or not the intent was handled
            activity.runOnUiThread {
                // Only finish is posted here, so an exception from the lookup or handler still
                // reaches the caller.
                activity.finish()
            }
        }
    }
}
