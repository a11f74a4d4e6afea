/*
 * Implements CloudProvider on top of the Drive client. One Drive service, built once by
 * initDriveService, carries every remote call, and most operations need the drive and account
 * fields to be set first. Listing walks paged results into CloudFile objects, and clearing the
 * drive, deleting folders and removing cached copies all build on that listing. File content
 * passes through CloudFileCache: reads download into a cache path, and uploads go through
 * makeDriveFileContent, which then stores the source path together with that cache path. Sign-in,
 * sign-out and authorization are handed to MiscUtil.executeAsync as tasks, and syncAll picks
 * between the first two.
 */
package app.cloud.signin

import dramerex.ka_2
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.c_2
import androidx.fragment.app.e_2
import androidx.work.impl.model.o0_2
import cloud.CloudConfig
import cloud.CloudFile
import app.rename.CloudProvider
import app.util.ConfigValues
import app.util.text.StringDecoder
import com.applovin.impl.sdk.c0_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.About
import com.google.api.services.drive.model.File
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lib.util.MiscUtil
import kotlin.jvm.internal.Ref
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

class DriveStorage: CloudProvider {
    object Constants {
        fun text(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Field selection placed inside files(...) by both list requests in listItems, and used
     * directly by findItem.
     */
    @JvmField
    val fileFields = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Null until initDriveService runs. findItem, listItems and getSettings return null or an
     * empty list while it is null, but the other remote operations dereference it with !! and
     * throw NullPointerException instead.
     */
    @JvmField
    var drive: Drive? = null
    /**
     * isReady is true only while this is non-null, and getIdentifier returns its email, or null
     * when there is no account.
     */
    @JvmField
    var account: GoogleSignInAccount? = null
    /**
     * Keyed by activity class name. getDriveFolder stores its wrapper under CloudActivity's name,
     * and bindActivity removes the entry for the bound activity's exact class.
     */
    @JvmField
    val launchers = LinkedHashMap<String, o0_2>()

    override fun isReady() = account != null

    // Deletes every top-level item from the drive and clears the local cache.
    override fun initialize(context: Context) {
        // A null parent makes listItems use its root query. Each item then goes through clearItem,
        // which drops its cached copies before deleting it remotely.
        val items = listItems(context, null)
        items.forEach { clearItem(context, it) }
        CloudFileCache.removeCache(Constants.text())
    }

    override fun bindActivity(activity: BaseActivity) {
        // The key is the runtime class name, so a subclass of CloudActivity does not remove the
        // entry that getDriveFolder stored under CloudActivity's name.
        val key = activity.javaClass.name
        launchers.remove(key)
    }

    /**
     * Returns at once. The callback is passed into the task given to MiscUtil.executeAsync and is
     * not called here.
     */
    override fun authorize(activity: BaseActivity, callback: (String?) -> Unit) {
        val task = c_2(this, activity, 3, callback)
        MiscUtil.executeAsync(task)
    }

    override fun signIn(activity: AppCompatActivity, callback: () -> Unit) {
        val task = SilentSignInTask(this, activity, callback)
        MiscUtil.executeAsync(task)
    }

    override fun signOut(activity: AppCompatActivity, callback: (() -> Unit)?) {
        val task = e_2(activity, this, 2, callback)
        MiscUtil.executeAsync(task)
    }

    /**
     * With reconnect false the provider signs out, and with true it signs in. Either way the
     * callback is wrapped together with the activity before it reaches the task.
     */
    override fun syncAll(activity: AppCompatActivity, reconnect: Boolean, callback: (() -> Unit)?) {
        if (!reconnect) {
            signOut(activity, RunOnUiThreadAction(activity, callback))
        } else {
            signIn(activity, RunFragmentOnUiThread(activity, callback))
        }
    }

    override fun getName() = Constants.text()

    override fun getIdentifier() = account?.email

    override fun clearItem(context: Context, item: CloudFile) {
        // Cached copies are removed first, while the remote item still exists, so deleteItem can
        // still list a folder's children on the server.
        deleteItem(context, item)
        val delete = drive!!
            .files()
            .delete(item.id)
            .apply {
                setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        delete.execute()
    }

    /**
     * The update moves the item: its current parentId is removed and newName is added as a parent.
     * A null or empty newName falls back to a fixed decoded value.
     */
    override fun setItemName(context: Context, item: CloudFile, newName: String?) {
        val file = drive!!
            .files()
            .update(item.id, File())
            .apply {
                setRemoveParents(item.parentId)
                if (TextUtils.isEmpty(newName)) {
                    setAddParents(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAddParents(newName)
                }
                setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        val result = file.execute()
    }

    /**
     * The metadata carries only a name, so the server changes only the item's name and leaves its
     * parents as they are.
     */
    override fun setItemPath(context: Context, item: CloudFile, newPath: String) {
        val fileMetadata = File().apply {
            setName(newPath)
        }
        val file = drive!!
            .files()
            .update(item.id, fileMetadata)
            .apply {
                setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        val result = file.execute()
    }

    /**
     * Touches only the local cache. A file's cache entry is deleted, while a folder lists its
     * remote children and recurses. For example, folder A holding folder B holding file f takes
     * listItems(A), then listItems(B), then deleteFile(f). Folders get no cache call of their own.
     */
    override fun deleteItem(context: Context, item: CloudFile) {
        if (!item.isFolder) {
            CloudFileCache.deleteFile(item)
        } else {
            val items = listItems(context, item.id)
            items.forEach {
                deleteItem(context, it)
            }
        }
    }

    /**
     * The output stream is opened before any request, so the cache file exists even when the
     * download then fails. The BooleanRef is shared with DownloadProgressListener and is not read
     * again here.
     */
    override fun readItemContent(context: Context, item: CloudFile): String? {
        val cacheFile = CloudFileCache.getFilePath(item)
        val outputStream = FileOutputStream(cacheFile)
        val cacheValid = Ref.BooleanRef()
        try {
            val request = drive!!
                .files()
                .get(item.id)
                .apply {
                    setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    mediaHttpDownloader.setProgressListener(DownloadProgressListener(item, cacheValid))
                }
            request.executeMediaAndDownloadTo(outputStream)
        } catch (e: GoogleJsonResponseException) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            Objects.toString(e.details)
            CloudFileCache.deleteFile(item)
            return null
        } catch (e: IOException) {
            // a download broken off leaves no part of the file behind to be taken as cached
            CloudFileCache.deleteFile(item)
            throw e
        } finally {
            // A failure while closing is only reported, it does not change the result.
            try {
                outputStream.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // On success the caller gets the cache path, not the content itself.
        return cacheFile
    }

    /**
     * Returns null only when there is no drive. A failing request throws out of execute.
     */
    override fun findItem(context: Context, id: String): CloudFile? {
        val cloudDrive = drive ?: return null
        val request = cloudDrive.files().get(id)
        request.setFields(fileFields)
        val file = request.execute()
        return CloudFile.fromDriveFile(file)
    }

    override fun listItems(context: Context, parentId: String?): ArrayList<CloudFile> {
        val items = ArrayList<CloudFile>()
        val cloudDrive = drive ?: return items
        // A null or empty parentId selects the root query. Otherwise the query matches items that
        // list parentId among their parents.
        val query = if (parentId.isNullOrEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ka_2.c("'", parentId, "' in parents")
        }
        // Each request returns at most 1000 items, so a folder with 2500 children takes three
        // requests returning 1000, 1000 and 500.
        val pageSize = 1000
        val listRequest = cloudDrive.files().list()
        listRequest.setSpaces(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        listRequest.setPageSize(pageSize)
        // nextPageToken has to be in the field mask. Without it the response never carries a
        // token, and the loop stops after the first page.
        listRequest.setFields("nextPageToken,files($fileFields)")
        listRequest.setQ(query)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        listRequest.q

        var result = listRequest.execute()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Objects.toString(result)

        // Each pass converts the current page and then asks for the next one with the same query
        // and the previous token, so items collect in page order. The loop ends when a page comes
        // back with an empty token.
        while (true) {
            items.addAll(ArrayList<CloudFile>().also { files ->
                result.files.forEach {
                    // parentId is the first parent, or null when there is none. thumbnailLink is
                    // kept only when hasThumbnail is true, and isFolder compares mimeType to a
                    // decoded constant. The times are DateTime values in epoch milliseconds, and
                    // the raw Drive file is kept in googleDrive.
                    val driveFile = CloudFile(
                        path = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        id = it.id,
                        name = it.name,
                        parentId = if (it.parents.isNullOrEmpty()) null else it.parents?.get(0) as String?,
                        mimeType = it.mimeType,
                        fileSize = it.size,
                        spaceUsed = it.quotaBytesUsed,
                        thumbnailLink = if (it.hasThumbnail == true) it.thumbnailLink else null,
                        isFolder = it.mimeType == StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        createdTime = it.createdTime?.value,
                        modifiedTime = it.modifiedTime?.value,
                        googleDrive = it,
                    )
                    files.add(driveFile)
                }
            })

            if (!TextUtils.isEmpty(result.nextPageToken)) {
                val request = drive!!
                    .files()
                    .list()
                    .apply {
                        setSpaces(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setPageSize(1000)
                        setFields("nextPageToken,files($fileFields)")
                        setQ(query)
                        setSpaces(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setPageToken(result.nextPageToken)
                    }
                result = request.execute()
            } else {
                break
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return items
    }

    /**
     * Creates folder metadata with a fixed decoded mime type. The parent is parentId, or a fixed
     * decoded value when parentId is empty, and the server's response is converted into the
     * returned CloudFile.
     */
    override fun createItem(context: Context, parentId: String?, name: String): CloudFile {
        val folderMetadata = File()
        folderMetadata.setMimeType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        folderMetadata.setName(name)
        val parents = ArrayList<String?>()
        if (TextUtils.isEmpty(parentId)) {
            parents.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            parents.add(parentId)
        }
        folderMetadata.setParents(parents)

        val request = drive!!
            .files()
            .create(folderMetadata)
            .apply {
                setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        request.toString()
        val result = request.execute()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Objects.toString(result)
        return CloudFile.fromDriveFile(result)
    }

    /**
     * Takes two requests: the first creates the item with metadata only, and then
     * makeDriveFileContent uploads the bytes with empty metadata. When newName is empty the local
     * file's own name is used.
     */
    override fun importFile(context: Context, parentId: String?, srcFile: java.io.File, mimeType: String, newName: String?): CloudFile {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        srcFile.absolutePath
        val remoteFileMetaData = File()
        remoteFileMetaData.setMimeType(mimeType)
        remoteFileMetaData.setName(if (TextUtils.isEmpty(newName)) {
            srcFile.name
        } else {
            newName
        })
        val parents = ArrayList<String?>()
        if (TextUtils.isEmpty(parentId)) {
            parents.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            parents.add(parentId)
        }
        remoteFileMetaData.setParents(parents)
        val result = drive!!
            .files()
            .create(remoteFileMetaData)
            .apply {
                setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            .execute()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Objects.toString(result)
        val item = CloudFile.fromDriveFile(result)
        makeDriveFileContent(item, File(), mimeType, srcFile)
        return item
    }

    /**
     * Returns the same item it was given, not the server response, so the caller's CloudFile
     * fields are not refreshed by this upload.
     */
    override fun updateItemFile(context: Context, item: CloudFile, newName: String?, newMimeType: String, newFile: java.io.File): CloudFile {
        val metaData = File()
        metaData.setName(newName)
        makeDriveFileContent(item, metaData, newMimeType, newFile)
        return item
    }

    override fun getSettings(context: Context): CloudConfig? {
        // A missing drive yields null. The quota limit may be absent, but usage is converted
        // without a null check.
        val request = drive?.about()?.get() ?: return null
        request.setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val about: About = request.execute()

        return CloudConfig(
            spaceTotal = about.storageQuota.limit?.toLong() ?: -1L, // no limit: -1
            name = about.user.displayName,
            avatarUrl = about.user.photoLink,
            spaceUsed = about.storageQuota.usage.toLong(),
            email = about.user.emailAddress,
        )
    }


    /**
     * Returns early once a service exists, so a later call with another account keeps the first
     * service. The credential uses SignInScopes.scopeNames with the given account selected.
     */
    fun initDriveService(context: Context, googleAccount: GoogleSignInAccount) {
        if (drive != null) {
            return
        }
        val httpTransport = GoogleNetHttpTransport.newTrustedTransport()
        val jsonFactory = GsonFactory.getDefaultInstance()
        val credentials = GoogleAccountCredential.usingOAuth2(
            context,
            SignInScopes.scopeNames
        ).apply {
            setSelectedAccount(googleAccount.account)
        }

        drive = Drive.Builder(httpTransport, jsonFactory, credentials)
            .setApplicationName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
    }

    /**
     * Sends metadata and media in one update, reporting upload progress through the listener
     * attached to the uploader. Only after execute returns are the source path and cache path
     * stored through ConfigValues.store, so a failed upload stores nothing.
     */
    fun makeDriveFileContent(file: CloudFile, metaData: File, mimeType: String, newFile: java.io.File) {

        val fileContent = FileContent(mimeType, newFile)
        val updater = drive!!
            .files()
            .update(file.id, metaData, fileContent)
            .apply {
                setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                mediaHttpUploader.setProgressListener(c0_2(file))
            }

        val remoteFile = updater.execute()
        updater.setFields(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val cacheFile = CloudFileCache.getFilePath(file)
        ConfigValues.store(newFile.absolutePath, cacheFile)
    }

    /**
     * registerForActivityResult must be called before the activity starts. The same ObjectRef goes
     * to both SignInResultCallback and the returned wrapper, so they share one account slot, and
     * the wrapper is also kept in launchers.
     */
    override fun getDriveFolder(activity: CloudActivity): o0_2 {
        val ref = Ref.ObjectRef<GoogleSignInAccount>()
        val launcher = activity.registerForActivityResult(
            GoogleSignInContract(),
            SignInResultCallback(activity, this, accountRef = ref)
        )
        val launcherFunction = o0_2(ref, launcher, 1)
        launchers[CloudActivity::class.java.name] = launcherFunction
        return launcherFunction
    }

}
