/*
 * Holds one recent file's name, relative path, content Uri and modification time.
 */
package app.ui

import android.net.Uri

data class RecentFile(
    val fileName: String,
    val relativePath: String,
    val uri: Uri,
    val modified: Long
)
