/*
 * Adapts one wrapped object to three callback roles by casting it on each call. As a
 * FragmentActivity it supplies the strings for a permission rationale dialog, and as a
 * HomeFragment it receives lock requests. As a Task continuation it turns a registration result
 * Bundle into a token string or an IOException. The wrapped type is not checked when the object is
 * constructed, so a wrong type fails with ClassCastException only when the matching method runs.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.scan.ui.HomeFragment
import permission.RationaleCallback as ItemChooser
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.nornezo.lorvetix.R
import lock.LockRequester
import net.melsatia.RationaleDialog as DialogCallback
import java.io.IOException

class FcmTokenParser constructor(val wrapped: Any) : ItemChooser, Continuation<Bundle, String>, LockRequester {

    // Implemented methods
    override fun showRationale(callback: DialogCallback, items: List<String?>) {
        val context = wrapped as FragmentActivity // Expect the wrapped object to be a FragmentActivity
        val title = context.getString(R.string.qd)
        val positiveButton = context.getString(android.R.string.ok)
        val negativeButton = context.getString(android.R.string.cancel)

        callback.show(title, positiveButton, negativeButton, items)
    }

    /**
     * Forwards the task unchanged, and the cast throws if wrapped is not a HomeFragment.
     */
    override fun requireLockThen(task: Runnable) {
        (wrapped as HomeFragment).requireLockThen(task)
    }

    /**
     * Checks the keys in order: registration_id, then unregistered, then error, and the first
     * non-null token wins. An empty error string becomes INSTANCE_ID_RESET and any other error
     * becomes the exception message. A bundle with none of these keys, or a null bundle, ends as
     * SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Bundle>): String {
        // getResult with IOException rethrows an IOException raised by the task as it is, instead
        // of wrapping it.
        val bundle = task.getResult(IOException::class.java) // Get the resulting bundle
        if (bundle != null) {
            // Scenario: Successful token registration
            var token = bundle.getString("registration_id")
            if (token != null) {
                return token
            }
            // Scenario: Token unregistered
            token = bundle.getString("unregistered")
            if (token != null) {
                return token
            }
            // Scenario: Service error
            val error = bundle.getString("error")
            if ("" == error) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (error != null) {
                // Scenario: Other service error
                throw IOException(error)
            }
            // Scenario: Invalid response
            bundle.toString()
            Throwable()
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Scenario: Bundle is null
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
