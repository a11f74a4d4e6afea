package ad.engine

import android.app.Activity
import com.appsflyer.internal.y_2
import java.lang.ref.WeakReference

/**
 * State associated with a single embedded-ad session.
 */
class SessionState(
    val tracker: y_2,
) {
    /** Scene identifier of the session. */
    var scene: String? = null

    /** Weak reference to the Activity hosting this embedded view. */
    var activityRef: WeakReference<Activity>? = null

    var visible: Boolean = false

    var started: Boolean = false

    var retryCount: Int = 0
}
