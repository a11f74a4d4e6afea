/*
 * Adapter with two untyped slots whose meaning depends on the interface it is called through. As a
 * future resolver it passes a, cast to a Deferred, along with b and the completer to a helper. As
 * a task completion listener it treats a as a DriveStorage and b as a no-argument callback: it
 * clears the drive state, stores false under a key, runs the callback and posts an event.
 */
package ads.platform

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nornezo.lorvetix.layer.data.KV
import events.EventMessage
import fy.c_2
import kotlinx.coroutines.Deferred
import app.cloud.signin.DriveStorage
import app.util.text.StringDecoder

// Serves either as a future resolver or as a task completion listener.
class a_2<T>(@JvmField val a: Any, @JvmField val b: Any) :
    CallbackToFutureAdapter.Resolver<T>, OnCompleteListener<T> {

    /**
     * CallbackToFutureAdapter uses the returned object as the label of the future it builds.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? {
        @Suppress("UNCHECKED_CAST")
        return androidx.privacysandbox.ads.adservices.java.internal.a(
            a as Deferred<T>,
            b,
            completer
        )
    }

    override fun onComplete(task: Task<T>) {
        val drive = a as DriveStorage
        @Suppress("UNCHECKED_CAST")
        val callback = b as Function0<Unit>
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The task's result is never inspected, so drive and account are cleared whether the task
        // succeeded or failed.
        drive.drive = null
        drive.account = null
        KV.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        // The callback runs only after the drive fields and the stored flag have been reset.
        callback.invoke()
        c_2.b().f(EventMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }
}
