/*
 * Function driven by a alone. 0 runs a WorkSpecDao_Impl query on the given connection and 1
 * forwards to x_2.a. Any other value formats the argument, cast to Byte, with a decoded format
 * string.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.inmobi.media.b8_2
import com.inmobi.media.x_2
import app.util.text.StringDecoder

class h0_2(@JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.a(any as SQLiteConnection)
            1 -> x_2.a(any as b8_2)
            else -> {
                String.format(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    any as Byte
                )
            }
        }
    }
}
