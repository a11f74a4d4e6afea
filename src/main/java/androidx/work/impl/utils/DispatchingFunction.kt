/*
 * Uses the same tag dispatch as a one-argument function: the constructor fixes the payload and
 * tag, and each call casts both the payload and the argument to the types that branch expects.
 */
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase

import com.inmobi.media.c1_2
import com.inmobi.media.p3_2
import com.inmobi.media.r3_2
import com.nornezo.lorvetix.activity.TabNavigator

import java.io.IOException

import okhttp3.internal.cache.DiskLruCache

class DispatchingFunction(private val payload: Any?, private val tag: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> StatusRunnable.b(payload as String, arg as WorkDatabase)
            // Tag 1 only casts the IOException and does nothing else with it, then sets the
            // cache's k flag to true.
            1 -> { val cache = payload as DiskLruCache
                arg as IOException
                cache.k = true
                Unit }
            2 -> { val tabNavigator = payload as TabNavigator
                arg as Boolean
                // The Boolean is cast but ignored, so the navigator runs for either value.
                tabNavigator.run()
                Unit }
            else -> p3_2.a(payload as r3_2, arg as c1_2) }
    }
}
