/*
 * Declares the contract every cloud storage backend implements: reading its settings, setup and
 * binding to a screen, sign-in, and the item operations on the drive (list, find, read, create,
 * update, import, rename, move, delete, clear). Callers elsewhere reach the active backend through
 * a shared cache and chain these calls, for example clearing an item and then creating or
 * importing replacements. The default methods at the end add no logic; each passes its arguments
 * to one of the core methods, so a backend only implements the abstract ones.
 */
package app.rename

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.work.impl.model.o0_2
import cloud.CloudConfig
import cloud.CloudFile
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.CloudActivity
import java.io.File
import java.io.IOException

interface CloudProvider {
    fun setItemName(context: Context, file: CloudFile, name: String)
    
    fun setItemPath(context: Context, file: CloudFile, path: String)
    
    fun getSettings(context: Context): CloudConfig
    
    fun initialize(context: Context)
    fun bindActivity(activity: BaseActivity)
    
    fun authorize(activity: BaseActivity, bubble: (Any) -> Void?)
    fun isReady(): Boolean
    
    fun getName(): String
    fun getIdentifier(): String
    
    fun signIn(activity: AppCompatActivity, bubble: () -> Unit)
    fun signOut(activity: AppCompatActivity, bubble: () -> Unit)
    
    fun getDriveFolder(activity: CloudActivity): o0_2
    
    fun syncAll(activity: AppCompatActivity, askPerm: Boolean, bubble: () -> Unit)
    
    /**
     * loadFiles turns a null folder id into an empty string before calling this, so
     * implementations receive a non-null id.
     */
    fun listItems(context: Context, id: String): ArrayList<CloudFile>
    /**
     * The result is nullable; renameItem and restoreItem apply !! to it, so a missing item becomes
     * a NullPointerException there.
     */
    @Throws(IOException::class)
    fun findItem(context: Context, id: String): CloudFile?
    fun readItemContent(context: Context, file: CloudFile): String
    fun deleteItem(context: Context, file: CloudFile)
    
    /**
     * A null parentId is passed through unchanged; createFolder and the recursive folder export
     * both create folders through this method.
     */
    fun createItem(context: Context,
                   parentId: String?,
                   title: String): CloudFile
    
    /**
     * restoreItem calls findItem right after this to return the item as the drive reports it.
     */
    @Throws(IOException::class)
    fun updateItemFile(context: Context,
                       file: CloudFile,
                       title: String,
                       mimeType: String,
                       content: File): CloudFile
    
    @Throws(IOException::class)
    fun importFile(context: Context,
                   parentId: String?,
                   content: File,
                   mimeType: String,
                   title: String): CloudFile
    
    /**
     * resolveItem and restoreItem call this before uploading replacement content into the same
     * cloud parent.
     */
    fun clearItem(context: Context, file: CloudFile)

    // Sync on or off, under the name the settings screen uses.
    fun setEnabled(activity: AppCompatActivity, enabled: Boolean, bubble: () -> Unit) = syncAll(activity, enabled, bubble)

    // Listing, folders and uploads under the names other callers use.
    fun loadFiles(context: Context, id: String?) = listItems(context, id ?: "")

    fun createFolder(context: Context, parentId: String?, title: String) = createItem(context, parentId, title)

    /**
     * Keeps importFile's argument order, with the mime type ahead of the title.
     */
    fun uploadFile(context: Context, parentId: String?, content: File, mimeType: String, title: String) =
        importFile(context, parentId, content, mimeType, title)
}
