/*
 * Lazily creates a store on invoke, picking the creation route by kind. Kind 0 initializes MMKV
 * and opens a named instance; any other kind passes arg as a String to j30.d.
 */
package io

import android.app.Application
import com.inmobi.media.j30
import com.tencent.mmkv.MMKV

internal class StoreProvider(private val arg: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // arg must be an Application here, or the cast throws.
            val applicationContext = (arg as Application).applicationContext
            MMKV.initialize(applicationContext)
            MMKV.mmkvWithID("library_retention_state")
        }
        else -> j30.d(arg as String)
    }
}
