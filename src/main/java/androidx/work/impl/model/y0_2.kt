package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection

/**
 * Several small callbacks merged into one function; [a] selects which body runs.
 */
class y0_2(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.B(input as SQLiteConnection)
            else -> {
                var line = input as String
                // Matching lines shorter than four chars become four spaces; other lines get a four-space indent
                if (line.J()) {
                    if (line.length < 4) {
                        line = "    "
                    }
                } else {
                    line = "    " + line
                }
                line
            }
        }
    }
}
