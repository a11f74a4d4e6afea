/*
 * Routes notification-permission checks and requests through RequestBuilder and reports the
 * outcome through callbacks. On API 33 and above, requestPermissionWithDialog first checks the
 * runtime grant and otherwise requests it from the activity ActivityTracker reports as current.
 * Older versions only check whether notifications are enabled. requestNotificationPermission takes
 * the opposite split: it reports granted at once on API 33 and above and runs a RequestBuilder
 * request only below that. requestWithCallbacks adapts two Runnables onto
 * requestNotificationPermission.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.camera.core.impl.t
import androidx.camera.core.impl.u_2
import androidx.camera.lifecycle.h
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.a_2
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.model.k1_2
import app.util.text.StringDecoder
import com.nornezo.lib.util.MiscUtil
import request.RequestBuilder
import utils.ActivityTracker
import java.util.concurrent.atomic.AtomicBoolean

object PermissionHelper {
    /**
     * This array is spread into forPermissions by requestNotificationPermission below API 33.
     */
    @JvmField
    val permissions: Array<String> = arrayOf()

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A null onDenied means a denial is silently dropped, while onGranted is always run on
     * success.
     */
    @JvmStatic
    fun requestWithCallbacks(
        activity: FragmentActivity,
        onGranted: Runnable,
        onDenied: Runnable?
    ) {
        requestNotificationPermission(activity, object : PermissionCallback {
            override fun onGranted() {
                onGranted.run()
            }

            override fun onDenied() {
                onDenied?.run()
            }
        })
    }

    /**
     * API 33 and above checks the runtime grant. Older versions have no such permission, so the
     * user's notification toggle stands in for it.
     */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    @JvmStatic
    fun requestPermissionsSafely(
        activity: Activity,
        callback: PermissionCallback
    ) {
        val requested = arrayOf<String>()
        // Log permission request
        MiscUtil.logEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // A finishing activity returns before any request, so neither callback method fires.
        if (activity.isFinishing) {
            return
        }
        
        if (activity is FragmentActivity) {
            val builder = RequestBuilder()
            builder.activity = activity
            val request = builder.forPermissions(*requested.copyOf(1))
            request.rationale = a_2(activity)
            request.denied = t(activity)
            request.start(u_2(callback, 2))
        } else {
            // 如果不是FragmentActivity，直接回调拒绝
            callback.onDenied()
        }
    }


    /**
     * onRationale and onDenied only decide whether the rationale and denied dialogs are attached.
     * On API 33 and above, onNeedPopup is reached only through runDenied, which receives 0 when no
     * usable activity exists and 0 or 1 from PdfLaunchCallback. Below API 33, disabled
     * notifications call onNeedPopup(2) directly.
     */
    @JvmStatic
    fun requestPermissionWithDialog(
        context: Context,
        onRationale: Boolean,
        onDenied: Boolean,
        onGranted: () -> Unit,
        onNeedPopup: (popup: Int) -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED) {
                onGranted()
                return
            }
            // Both outcome handlers share one flag
            val handled = AtomicBoolean(false)
            val runGranted = OnceRunner(handled, onGranted)
            val runDenied = k1_2(1, handled, onNeedPopup)
            // The request needs a FragmentActivity, so the tracked current activity is used rather
            // than the passed context. The safe cast yields null for any other activity type.
            val current = ActivityTracker.currentActivity() as? FragmentActivity
            // A finishing or destroyed activity cannot host the request, so this case falls
            // through to the denial path.
            if (current != null && !current.isFinishing && !current.isDestroyed) {
                val builder = RequestBuilder()
                builder.activity = current
                val request = builder.forPermissions(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (onRationale) {
                    request.rationale = RationaleDialogHandler(current)
                }
                if (onDenied) {
                    request.denied = MessagingCompleteListener(current)
                }
                // The argument order must match PdfLaunchCallback.onResult, which casts first to
                // OnceRunner and second to k1_2.
                request.start(PdfLaunchCallback(runGranted, runDenied))
            } else {
                // No usable FragmentActivity to request the permission from
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                runDenied.invoke(0)
            }
        } else if (hasNotificationPermission(context)) {
            onGranted()
        } else {
            onNeedPopup(2)
        }
    }

    /**
     * On API 33 and above, onGranted runs without checking or requesting anything, so it does not
     * prove the permission is held.
     */
    @JvmStatic
    fun requestNotificationPermission(
        activity: FragmentActivity,
        callback: PermissionCallback
    ) {
        // Log feature usage
        MiscUtil.logEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Log that no request is made on this API level
            MiscUtil.logEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            callback.onGranted()

        } else {

            val builder = RequestBuilder()
            builder.activity = activity
            val request = builder.forPermissions(*permissions)
            request.rationale = PermissionRationaleHandler(activity)
            request.denied = h(activity)
            request.start(PermissionResultHandler(callback))


        }
    }

    /**
     * These are the two outcome hooks shared by requestNotificationPermission,
     * requestPermissionsSafely and requestWithCallbacks.
     */
    interface PermissionCallback {
        fun onGranted()

        fun onDenied()
    }
}
