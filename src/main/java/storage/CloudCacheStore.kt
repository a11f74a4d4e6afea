package storage

import fileops.FileOperator
import java.io.File

/** The folders of the local cache of cloud files, under the app's cache folder. */
class CloudCacheStore {
    fun cacheDir(): String? = FileOperator.context?.cacheDir?.absolutePath?.let { "$it/" }

    fun exists(path: String) = File(path).exists()

    fun add(path: String) = File(path).mkdirs()

    fun remove(path: String) = File(path).deleteRecursively()

    fun delete(path: String) = File(path).delete()

    // The names the PDF settings' file-name check calls.
    fun getCachePath() = cacheDir() ?: ""

    fun createFolder(path: String) = add(path)
}
