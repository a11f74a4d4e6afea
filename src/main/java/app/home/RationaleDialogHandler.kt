/*
 * Builds the permission rationale dialog from the same three resource strings the denied dialog
 * uses and forwards the requested permissions to it.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import app.util.text.StringDecoder
import permission.RationaleCallback
import com.nornezo.lorvetix.R
import net.melsatia.RationaleDialog
import java.util.Objects

class RationaleDialogHandler(val activity: Any) : RationaleCallback {

    override fun showRationale(callback: RationaleDialog, permissions: List<String>) {
        // This cast throws ClassCastException if the constructor received anything other than a
        // FragmentActivity.
        val act = activity as FragmentActivity
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Objects.toString(permissions)
        val msg = act.getString(R.string.tn)
        val title = act.getString(android.R.string.ok)
        val cancel = act.getString(android.R.string.cancel)
        callback.show(msg, title, cancel, permissions)
    }
}
