package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import descriptors.SerialDescriptorBuilder

/**
 * Several small callbacks merged into one function; [a] selects which body runs.
 */
class w_2(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkProgressDao_Impl.c(input as SQLiteConnection)
            else -> {
                input as SerialDescriptorBuilder
                Unit
            }
        }
    }
}
