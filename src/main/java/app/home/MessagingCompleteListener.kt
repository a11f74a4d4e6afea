package app.home

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import permission.DeniedRationaleCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.r0_2
import com.nornezo.lorvetix.R
import net.melsatia.DeniedRationaleDialog

class MessagingCompleteListener(val activity: Any) : DeniedRationaleCallback, OnCompleteListener<Any?> {

    override fun showRationale(callback: DeniedRationaleDialog, permissions: ArrayList<String>) {
        val act = activity as FragmentActivity
        val msg = act.getString(R.string.tn)
        val title = act.getString(android.R.string.ok)
        val cancel = act.getString(android.R.string.cancel)
        callback.show(msg, title, cancel, permissions)
    }

    override fun onComplete(task: Task<Any?>) {
        r0_2.a(activity as Intent)
    }
}
