package app.search

import java.io.File
import java.util.Locale

/** A file found on the phone's storage, as the result list shows it. */
class FileEntry(@JvmField val file: File) {
    @JvmField
    val path: String = file.absolutePath

    /** The extension, lowercased, without the dot. */
    @JvmField
    val extension: Lazy<String> = lazy { file.extension.lowercase(Locale.ROOT) }

    @JvmField
    val fileType: Lazy<String> = extension

    /** Folders show the fixed document icon. */
    @JvmField
    val useFixedIcon: Lazy<Boolean> = lazy { file.isDirectory }

    /** What the thumbnail is loaded from. */
    @JvmField
    val source: File = file
}
