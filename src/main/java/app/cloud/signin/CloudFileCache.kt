/*
 * Keeps a local cache of cloud files for the active sign-in provider and tracks transfer state.
 * Each cached file lives at cloud/cache/<fileId>/<name> under the store's cache directory, and a
 * mime-derived extension is added when the name lacks it. getFilePath builds that path, and
 * isCached, deleteFile and openFile all use it. Download and upload events come in through the
 * @Subscribe handlers and are kept under the key fileId + "_" + fileName until a REMOVE event
 * drops them. isDownloading, isUploading and the progress getters read those maps under the same
 * object lock.
 */
package app.cloud.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.KV
import com.soltanor.superad.SuperAd
import org.greenrobot.eventbus.Subscribe
import fileops.FileNameUtils
import fileops.FileOperator
import fileops.UriFileAccess
import fileops.UriUtils
import java.io.File
import cloud.CloudFile
import app.rename.CloudProvider
import storage.CloudCacheStore
import app.util.text.StringDecoder
import transfer.DownloadEvent
import transfer.DownloadEventType
import transfer.UploadEvent
import transfer.UploadEventType

object CloudFileCache {

    /**
     * Created only on the first getStore call; every path operation below goes through this one
     * store.
     */
    private val cloudStore by lazy { CloudCacheStore() }

    /**
     * Holds the latest event for each active download; an entry stays until a REMOVE event with
     * the same key arrives.
     */
    private val downloads = mutableMapOf<String, DownloadEvent>()
    private val uploads = mutableMapOf<String, UploadEvent>()

    var enabled = false

    /**
     * Maps a key to its provider; initCache adds only the SignInManager entry, so refreshCache and
     * currentTask see just that provider.
     */
    private val taskCache = mutableMapOf<String, CloudProvider>()
    private var activeKey: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Runs on first access to the object, so the provider map and activeKey are set before any
     * member reads them.
     */
    init {
        initCache()
    }

    /**
     * Gives the provider's identifier when it is ready, or "" if it has none; otherwise gives the
     * jy string resource.
     */
    fun getStatusText(context: Context): String {
        return if (currentTask.isReady()) {
            currentTask.getIdentifier() ?: ""
        } else {
            context.getString(R.string.jy)
        }
    }

    fun getStore(): CloudCacheStore {
        return cloudStore
    }

    /**
     * The two suffix forms differ only by a leading slash, and the choice depends on how cacheDir
     * ends; for subPath "42" the result is <cacheDir>/cloud/cache/42.
     */
    private fun resolvePath(subPath: String): String {
        // The !! throws a NullPointerException when the store reports no cache directory.
        val parent = getStore().cacheDir()!!
        val suffix = if (parent.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            "cloud/cache/"
        } else {
            "/cloud/cache/"
        }
        return parent + suffix + subPath
    }

    /**
     * Makes sure the store has an entry for each registered provider's name and leaves existing
     * entries untouched.
     */
    fun refreshCache() {
        taskCache.entries.forEach {
            val path = resolvePath(it.value.getName())
            if (!getStore().exists(path)) {
                getStore().add(path)
            }
        }
    }

    private fun initCache() {
        SignInManager().let {
            taskCache[SignInManager.key()] = it
        }
        // The SignInManager key is passed as the fallback value, and the !! turns a null result
        // into an exception during object initialization.
        activeKey = KV.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SignInManager.key())!!
    }

    // The provider's KV key is a hidden string (""), which other settings (the app language, badges) share: a value
    // that names no provider means the drive, the default.
    val currentTask @JvmName("currentTask") get() = taskCache[activeKey ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        ?: taskCache[SignInManager.key()]!!

    /**
     * Opens a cached file in another app through a chooser, using a FileProvider content uri with
     * authority "<packageName>.andoFileProvider" and read and write grants. It does nothing when
     * the path is null or blank, and it throws a RuntimeException if FileOperator has no context.
     */
    @JvmStatic
    fun openFile(activity: Context, assetFile: CloudFile) {
        val filePath = getFilePath(assetFile)
        val targetUri: Uri? = if (!filePath.isNullOrBlank()) {
            File(filePath).let { file ->
                val authority = FileOperator.context?.let { "${it.packageName}.andoFileProvider" }
                    ?: throw RuntimeException("Must be initialized in Application : FileOperator.init(this,BuildConfig.DEBUG)")

                val mContext = FileOperator.context ?: throw RuntimeException(
                    "Must be initialized in Application : " +
                            "FileOperator.init(this,BuildConfig.DEBUG)"
                )

                FileProvider.getUriForFile(mContext, authority, file)
            }
        } else {
            null
        }

        targetUri?.let { mUri ->
            SuperAd.resetTimers()

            // The CloudFile's own mime type wins; only when it is blank is the type worked out
            // from the uri's extension, with application/octet-stream as the last fallback.
            var mimeType = assetFile.mimeType
            if (mimeType.isNullOrBlank()) {
                // Detect the type from the uri; the uri is released afterwards unless acquire() reported otherwise
                mimeType = run {
                    var skipRelease = false
                    try {
                        skipRelease = UriFileAccess.acquire(mUri)
                        return@run FileNameUtils.getMimeType(UriUtils.getExtension(mUri))
                    } catch (e: Throwable) {
                        e.message
                    } finally {
                        if (!skipRelease) {
                            try {
                                UriFileAccess.release(mUri)
                            } catch (e: Throwable) {
                                e.message
                            }
                        }
                    }
                    // Reached only when the try block threw; it repeats the lookup outside the
                    // try.
                    FileNameUtils.getMimeType(UriUtils.getExtension(mUri))
                }
                if (mimeType == null) {
                    mimeType = "application/octet-stream"
                }
            }

            val mTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val intent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .setDataAndType(mUri, mimeType)

            Intent.createChooser(intent, mTitle)?.let {
                // NEW_TASK lets the else branch start the chooser from a context that is not an
                // Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A finishing or destroyed Activity gets no chooser, and no error is raised.
                if (activity is Activity) {
                    if (!activity.isFinishing()
                        && !activity.isDestroyed()
                    ) {
                        activity.startActivity(it)
                    }
                } else {
                    activity?.startActivity(it)
                }
            }

        }

    }

    /**
     * Clears the store entry for the sub-path and registers it again if it is gone, so for "42"
     * the entry <cacheDir>/cloud/cache/42 still exists afterwards.
     */
    fun removeCache(rootPath: String) {
        val path = resolvePath(rootPath)
        getStore().remove(path)
        if (!getStore().exists(path)) {
            getStore().add(path)
        }
    }

    /**
     * Deletes through the store only when the file is on disk; a missing file is a no-op.
     */
    fun deleteFile(assetFile: CloudFile) {
        val filePath = getFilePath(assetFile)
        if (File(filePath).exists()) {
            getStore().delete(filePath)
        }
    }


    @Synchronized
    fun isDownloading(assetFile: CloudFile): Boolean {
        // fileId "42" with fileName "a.pdf" gives the key "42_a.pdf", the same form that
        // onDownloadEvent writes.
        return downloads.containsKey(assetFile.fileId + "_" + assetFile.fileName)
    }

    @Synchronized
    fun isCached(assetFile: CloudFile): Boolean {
        val filePath = getFilePath(assetFile)
        // A file that exists on disk but still has a download entry counts as not cached.
        return File(filePath).exists() && !isDownloading(assetFile)
    }

    /**
     * fileId "42", name "report" and mime "application/pdf" give
     * <cacheDir>/cloud/cache/42/report.pdf. A name of "report.PDF" gets nothing added because the
     * check ignores case, and an unknown mime type adds no extension.
     */
    fun getFilePath(assetFile: CloudFile): String {
        val baseDir = resolvePath(assetFile.fileId)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(assetFile.mimeType)
        val name = assetFile.fileName
        val filePath = File(baseDir, name + (if (!TextUtils.isEmpty(ext) && !name.endsWith(".$ext", true)) ".$ext" else ""))
        return filePath.absolutePath
    }

    @Subscribe
    @Synchronized
    fun onDownloadEvent(event: DownloadEvent) {
        // Any type other than REMOVE replaces the stored event, so the map keeps only the latest
        // event for each file.
        when (event.type) {
            DownloadEventType.REMOVE -> downloads.remove(event.fileId + "_" + event.fileName)
            else -> downloads[event.fileId + "_" + event.fileName] = event
        }
    }

    @Subscribe
    @Synchronized
    fun onUploadEvent(event: UploadEvent) {
        // Upload events follow the same rule and key form as downloads.
        when (event.type) {
            UploadEventType.REMOVE -> uploads.remove(event.fileId + "_" + event.fileName)
            else -> uploads[event.fileId + "_" + event.fileName] = event
        }
    }

    // The provider and the transfer states under the names the callers use.
    @JvmStatic
    fun getCurrentTask(): CloudProvider = currentTask

    @JvmStatic
    fun getProvider(): CloudProvider = currentTask

    @JvmStatic
    fun getInstance() = this

    val instance @JvmName("instance") get() = this

    /**
     * Matches on fileId alone, ignoring accountId, and returns the first match's progress, or 0
     * when nothing matches.
     */
    @Synchronized
    fun getDownloadProgress(accountId: String, fileId: String): Int =
        downloads.entries.firstOrNull { it.value.fileId == fileId }?.value?.progress ?: 0

    @Synchronized
    fun isUploading(file: CloudFile) = uploads.containsKey(file.fileId + "_" + file.fileName)

    /**
     * Same lookup as getDownloadProgress, but over the upload events.
     */
    @Synchronized
    fun getUploadProgress(accountId: String, fileId: String): Int =
        uploads.entries.firstOrNull { it.value.fileId == fileId }?.value?.progress ?: 0
}
