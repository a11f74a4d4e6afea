package storage

import java.io.File

/** The drive's sync's file helpers under the names it calls them by: a file's kind (its extension), a copy over a file. */
object ConfigValues {
    @JvmStatic
    fun typeOf(path: String) = File(path).extension

    @JvmStatic
    fun put(source: String, target: String) {
        File(source).copyTo(File(target), true)
    }
}
