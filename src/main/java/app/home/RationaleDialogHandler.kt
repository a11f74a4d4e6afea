package app.home

import androidx.fragment.app.FragmentActivity
import app.util.text.StringDecoder
import permission.RationaleCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.nornezo.lorvetix.R
import remote.ConfigClient
import remote.ConfigContinuation
import net.melsatia.RationaleDialog
import java.util.Objects

class RationaleDialogHandler(val activity: Any) : RationaleCallback, SuccessContinuation<Void?, Any?> {

    override fun showRationale(callback: RationaleDialog, permissions: List<String>) {
        val act = activity as FragmentActivity
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Objects.toString(permissions)
        val msg = act.getString(R.string.tn)
        val title = act.getString(android.R.string.ok)
        val cancel = act.getString(android.R.string.cancel)
        callback.show(msg, title, cancel, permissions)
    }

    override fun then(result: Void?): Task<Any?> {
        val client = activity as ConfigClient

        val primaryCache = client.primaryCache
        val updateTask = primaryCache.load()
        val fetchTask = client.secondaryCache.load()

        return Tasks.whenAllComplete(updateTask, fetchTask).continueWithTask(client.executor, ConfigContinuation(client, updateTask, fetchTask))
    }
}
