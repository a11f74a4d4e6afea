/*
 * Holds the loader's shared state so that a later list of batch ids can be passed with it to the
 * loader's second static step. The counters live in mutable references and an atomic integer, so
 * updates made there reach any code sharing them.
 */
package app.callbacks

import com.inmobi.media.b50
import com.inmobi.media.i40
import com.inmobi.media.o40
import com.inmobi.media.z40
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class LoadSecondStep(
    val loader: b50,
    val index: Ref.IntRef,
    val results: ArrayList<Any?>,
    val pendingCount: AtomicInteger,
    val request: o40,
    val retryCount: Ref.IntRef,
    callback: z40,
    val config: i40
) : Function1<Any?, Any?> {
    val callback: Function1<*, *> = callback

    override fun invoke(value: Any?): Any? {
        val batchIds = value as List<Any?>
        return b50.b(
            loader,
            index,
            results,
            pendingCount,
            request,
            retryCount,
            callback,
            config,
            batchIds
        )
    }
}
