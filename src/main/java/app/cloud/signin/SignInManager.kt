package app.cloud.signin

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.work.impl.model.o0_2
import app.rename.CloudProvider
import cloud.CloudConfig
import cloud.CloudFile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.CloudActivity
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import transfer.DownloadEvent
import transfer.DownloadEventType
import transfer.UploadEvent
import transfer.UploadEventType
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The cloud drive: the signed-in account (Google Sign-In) and the drive's file store, reached over HTTP at the
 * address of the setting [SERVER_SETTING]. Files read from the drive are kept in [CloudFileCache]'s folders.
 */
class SignInManager : CloudProvider {
    @JvmField
    var account: GoogleSignInAccount? = null

    /** The address of the drive's store, set once an account is signed in. */
    @JvmField
    var drive: String? = null

    /** The interactive sign-in of each screen that registered one ([getDriveFolder]), by the screen's class name. */
    @JvmField
    val callbacks = LinkedHashMap<String, o0_2>()

    override fun isReady() = account != null && drive != null

    override fun getName() = "drive"

    override fun getIdentifier() = account?.email ?: ""

    fun initDriveService(context: Context, googleAccount: GoogleSignInAccount) {
        if (drive != null) {
            return
        }
        drive = System.getProperty(SERVER_SETTING)
    }

    override fun signIn(activity: AppCompatActivity, bubble: () -> Unit) {
        MiscUtil.executeAsync(SilentSignInTask(this, activity, bubble))
    }

    override fun signOut(activity: AppCompatActivity, bubble: () -> Unit) {
        MiscUtil.executeAsync {
            account = null
            drive = null
            EventBus.getDefault().post(events.EventMessage(""))
            activity.runOnUiThread { bubble() }
        }
    }

    override fun syncAll(activity: AppCompatActivity, askPerm: Boolean, bubble: () -> Unit) {
        if (!askPerm) {
            signOut(activity, RunOnUiThreadAction(activity, bubble) as () -> Unit)
        } else {
            signIn(activity, RunFragmentOnUiThread(activity, bubble) as () -> Unit)
        }
    }

    override fun authorize(activity: BaseActivity, bubble: (Any) -> Void?) {
        MiscUtil.executeAsync {
            val config = runCatching { getSettings(activity) }.getOrNull()
            activity.runOnUiThread { bubble(config ?: Unit) }
        }
    }

    override fun bindActivity(activity: BaseActivity) {
        callbacks.remove(activity.javaClass.name)
    }

    override fun getDriveFolder(activity: CloudActivity): o0_2 {
        val ref = Ref.ObjectRef<Function0<Unit>?>()
        val launcher = activity.registerForActivityResult(
            GoogleSignInContract(),
            SignInResultCallback(activity, this, accountRef = ref)
        )
        val launcherFunction = o0_2(ref, launcher, 1)
        callbacks[CloudActivity::class.java.name] = launcherFunction
        return launcherFunction
    }

    // Deletes every top-level item from the drive and clears the local cache.
    override fun initialize(context: Context) {
        listItems(context, "").forEach { clearItem(context, it) }
        CloudFileCache.removeCache(getName())
    }

    override fun listItems(context: Context, id: String): ArrayList<CloudFile> {
        val items = JSONArray(String(request("GET", "files", mapOf("parent" to id))))
        return ArrayList((0 until items.length()).map { toFile(items.getJSONObject(it)) })
    }

    override fun findItem(context: Context, id: String): CloudFile? =
        runCatching { toFile(JSONObject(String(request("GET", "files/$id")))) }.getOrNull()

    /** Reads the file into the cache (posting its download events) and answers the cached file's path. */
    override fun readItemContent(context: Context, file: CloudFile): String {
        val cacheFile = File(CloudFileCache.getFilePath(file))
        cacheFile.parentFile?.mkdirs()
        val bus = EventBus.getDefault()
        bus.post(DownloadEvent(file.id, file.name, DownloadEventType.START, 0, file.fileSize ?: 0))
        try {
            val bytes = request("GET", "files/${file.id}/content")
            cacheFile.writeBytes(bytes)
            bus.post(DownloadEvent(file.id, file.name, DownloadEventType.COMPLETE, bytes.size.toLong(), bytes.size.toLong()))
        } finally {
            bus.post(DownloadEvent(file.id, file.name, DownloadEventType.REMOVE))
        }
        return cacheFile.absolutePath
    }

    /** Drops the local copies of the item (a folder's: of all that it holds). */
    override fun deleteItem(context: Context, file: CloudFile) {
        if (!file.isFolder) {
            CloudFileCache.deleteFile(file)
        } else {
            listItems(context, file.id).forEach { deleteItem(context, it) }
        }
    }

    /** Drops the item's local copies (a folder's children are listed while it is still there), then deletes it from the drive. */
    override fun clearItem(context: Context, file: CloudFile) {
        deleteItem(context, file)
        request("DELETE", "files/${file.id}")
    }

    /** Moves the item into the folder [name] (the root if empty). */
    override fun setItemName(context: Context, file: CloudFile, name: String) {
        request("POST", "files/${file.id}", mapOf("parent" to name))
    }

    /** Renames the item. */
    override fun setItemPath(context: Context, file: CloudFile, path: String) {
        request("POST", "files/${file.id}", mapOf("name" to path))
    }

    override fun createItem(context: Context, parentId: String?, title: String): CloudFile =
        toFile(JSONObject(String(request("POST", "files", mapOf("parent" to (parentId ?: ""), "name" to title, "folder" to "1")))))

    override fun importFile(context: Context, parentId: String?, content: File, mimeType: String, title: String): CloudFile {
        val name = title.ifEmpty { content.name }
        val bus = EventBus.getDefault()
        bus.post(UploadEvent(content.path, name, UploadEventType.START, 0, content.length()))
        try {
            val item = toFile(JSONObject(String(request("POST", "files",
                mapOf("parent" to (parentId ?: ""), "name" to name, "mime" to mimeType), content.readBytes()))))
            bus.post(UploadEvent(content.path, name, UploadEventType.COMPLETE, content.length(), content.length()))
            content.copyTo(File(CloudFileCache.getFilePath(item)), true)
            return item
        } finally {
            bus.post(UploadEvent(content.path, name, UploadEventType.REMOVE))
        }
    }

    override fun updateItemFile(context: Context, file: CloudFile, title: String, mimeType: String, content: File): CloudFile {
        request("PUT", "files/${file.id}/content", mapOf("mime" to mimeType), content.readBytes())
        if (title.isNotEmpty()) setItemPath(context, file, title)
        val item = findItem(context, file.id) ?: file
        content.copyTo(File(CloudFileCache.getFilePath(item)), true)
        return item
    }

    override fun getSettings(context: Context): CloudConfig {
        val about = JSONObject(String(request("GET", "about")))
        return CloudConfig(about.getLong("total"), account?.displayName, null, about.getLong("used"), account?.email)
    }

    private fun toFile(json: JSONObject) = CloudFile(
        path = json.optString("parent"),
        id = json.getString("id"),
        name = json.optString("name"),
        parentId = json.optString("parent").ifEmpty { null },
        mimeType = json.optString("mime").ifEmpty { null },
        fileSize = json.optLong("size"),
        spaceUsed = json.optLong("size"),
        isFolder = json.optBoolean("folder"),
        createdTime = json.optLong("created"),
        modifiedTime = json.optLong("modified"),
    )

    private fun request(method: String, path: String, query: Map<String, String> = emptyMap(), body: ByteArray? = null): ByteArray {
        val base = drive ?: throw IOException("not signed in")
        val params = query.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val connection = URL("$base/$path" + if (params.isEmpty()) "" else "?$params").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            if (connection.responseCode != 200) {
                throw IOException("drive: ${connection.responseCode} for $method $path")
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** The setting that holds the drive store's address. */
        const val SERVER_SETTING = "lorvetix.cloud.server"

        @JvmStatic
        fun key() = SignInManager::class.java.name
    }
}
