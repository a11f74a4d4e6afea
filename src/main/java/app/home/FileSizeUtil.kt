package app.home

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The display name and size of a content or file Uri. */
object FileSizeUtil {
    @JvmStatic
    fun queryFileInfo(context: Context, uri: Uri): Pair<String?, Long> {
        if (uri.scheme == "file") {
            val file = java.io.File(uri.path!!)
            return Pair(file.name, file.length())
        }
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val size = cursor.getColumnIndex(OpenableColumns.SIZE)
                return Pair(if (name >= 0) cursor.getString(name) else null, if (size >= 0) cursor.getLong(size) else 0L)
            }
        }
        return Pair(null, 0L)
    }

    @JvmStatic fun resolve(context: Context, uri: Uri): Pair<String?, Long> = queryFileInfo(context, uri)
}
