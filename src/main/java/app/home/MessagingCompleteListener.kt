/*
 * Builds the denied-permission dialog from three strings read from the wrapped activity's
 * resources and hands it the list of denied permissions.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import permission.DeniedRationaleCallback
import com.nornezo.lorvetix.R
import net.melsatia.DeniedRationaleDialog

class MessagingCompleteListener(val activity: Any) : DeniedRationaleCallback {

    override fun showRationale(callback: DeniedRationaleDialog, permissions: ArrayList<String>) {
        // The constructor accepts Any, so this cast throws ClassCastException unless a
        // FragmentActivity was passed in.
        val act = activity as FragmentActivity
        val msg = act.getString(R.string.tn)
        // The platform OK and Cancel strings supply the second and third arguments to show.
        val title = act.getString(android.R.string.ok)
        val cancel = act.getString(android.R.string.cancel)
        callback.show(msg, title, cancel, permissions)
    }
}
