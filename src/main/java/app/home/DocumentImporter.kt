package app.home

import dramerex.gv_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.fragment.app.FragmentActivity
import app.util.text.StringDecoder
import com.nornezo.lib.util.MiscUtil
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Imports picked or shared documents by copying them into app cache dirs.
 * Cached files older than 24h are deleted.
 */
object DocumentImporter {
    val IMPORT_DIR_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val PICKED_DIR_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    @JvmField
    val extraMimeTypes = arrayOf<String>()
    
    @JvmField
    val allowedMimeTypes = arrayOf<String>()

    @JvmField
    val pickTypes = allowedMimeTypes
    
    val MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(24)
    
    interface ImportCallback {
        fun onImported(paths: ArrayList<String>, names: ArrayList<String>)
    }
    
    /**
     * Whether the picked [uri] currently has a persisted read permission.
     */
    fun hasReadPermission(activity: Activity, uri: Uri?): Boolean {
        if (uri == null) return false
        return runCatching {
            activity.contentResolver.persistedUriPermissions.any {
                it.uri == uri && it.isReadPermission
            }
        }.getOrDefault(false)
    }
    
    /**
     * The name the provider reports for the tree [uri], falling back to the
     * uri's last path segment. Null when [uri] is null.
     */
    fun queryDisplayName(activity: Activity, uri: Uri?): String? {
        if (uri == null) return null
        val docUri = DocumentsContract.buildDocumentUriUsingTree(
                uri,
                DocumentsContract.getTreeDocumentId(uri)
        )
        return runCatching {
            activity.contentResolver.query(docUri, arrayOf<String>(), null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) cursor.getString(0) else uri.lastPathSegment
            }
        }.getOrElse { uri.lastPathSegment }
    }
    
    /**
     * Starts the picker with [mimeTypes] for [pickerRequestCode].
     *
     * @return whether the picker was started; false when starting it throws
     */
    @JvmStatic
    fun launchDocumentPicker(
        activity: FragmentActivity,
        mimeTypes: Array<String>,
        launcherCount: Int,
        pickerRequestCode: Int
    ): Boolean {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            addCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mimeTypes)
            putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), launcherCount > 1)
        }
        return try {
            activity.startActivityForResult(intent, pickerRequestCode)
            true
        } catch (e: Throwable) {
            MiscUtil.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), "saf_launch:" + e.message)
            false
        }
    }
    
    @JvmStatic
    fun tryLaunch(activity: FragmentActivity, mimeTypes: Array<String>, launcherCount: Int, pickerRequestCode: Int) =
        launchDocumentPicker(activity, mimeTypes, launcherCount, pickerRequestCode)

    /**
     * Every content URI attached to a picker [intent]: ClipData entries when
     * present, otherwise the plain data Uri; empty when [intent] is null.
     */
    fun extractUris(intent: Intent?): List<Uri> {
        if (intent == null) return emptyList()
        intent.clipData?.let { clip ->
            val clipList = ArrayList<Uri>()
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i).uri?.let { clipList.add(it) }
            }
            return clipList
        }
        return listOfNotNull(intent.data)
    }
    
    /**
     * Copies [uri] into the [PICKED_DIR_NAME] cache dir under [displayName] and
     * returns the copy, or null on failure. Stale cache files are deleted first.
     */
    fun copyToCache(context: Context, uri: Uri, displayName: String): File? {
        val app = context.applicationContext
        val importRoot = File(app.cacheDir, IMPORT_DIR_NAME).apply { deleteStaleFiles(this) }
        val pickedDir = File(importRoot, PICKED_DIR_NAME).apply { mkdirs() }
        return copyUriToFile(app, pickedDir, uri, displayName)
    }
    
    /**
     * Copies the documents attached to [intent] into a new cache dir on a
     * background thread and reports their copy paths and names to [callback].
     */
    fun importSharedFiles(context: Context, intent: Intent?, callback: ImportCallback) {
        val uris = extractUris(intent)
        if (uris.isEmpty()) {
            callback.onImported(ArrayList(), ArrayList())
            return
        }
        val app = context.applicationContext
        val task = object :
            s1.s_2.b_2<Pair<ArrayList<String>, ArrayList<String>>>() {
            override fun a(): Pair<ArrayList<String>, ArrayList<String>> {
                val outPaths = ArrayList<String>()
                val outNames = ArrayList<String>()
                val root = File(app.cacheDir, StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply { deleteStaleFiles(this) }
                val batchDir = File(root, System.currentTimeMillis().toString()).apply { mkdirs() }
                uris.forEachIndexed { index, uri ->
                    val displayName = runCatching {
                        app.contentResolver.query(uri, arrayOf<String>(), null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) cursor.getString(0) else null
                        }
                    }.getOrNull() ?: "${gv_2.a(index, "picked_")}"
                    val target = copyUriToFile(app, batchDir, uri, displayName)
                    if (target != null) {
                        outPaths.add(target.absolutePath)
                        outNames.add(displayName)
                    }
                }
                return outPaths to outNames
            }
            
            override fun b(result: Pair<ArrayList<String>, ArrayList<String>>) {
                callback.onImported(result.first, result.second)
            }
        }
        val executor = s1.s_2.a(-4)
        val taskPools = s1.s_2.c
        // A task is only queued once.
        synchronized(taskPools) {
            if (taskPools.get(task) != null) {
                return
            }
            taskPools.put(task, executor)
        }
        executor.execute(task)
    }
    
    fun copyUriToFile(context: Context, dir: File, uri: Uri, displayName: String): File? {
        return runCatching {
            val target = uniqueFile(dir, displayName)
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } ?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            target
        }.onFailure {
            MiscUtil.logEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), displayName + ":" + it.message
            )
        }.getOrNull()
    }
    
    fun uniqueFile(dir: File, name: String): File {
        val safeName = name.replace('/', '_').replace('\\', '_').trim().ifEmpty { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        val dotIndex = safeName.lastIndexOf('.').takeIf { it > 0 }
        val base = dotIndex?.let { safeName.substring(0, it) } ?: safeName
        val ext = dotIndex?.let { safeName.substring(it) }.orEmpty()
        var candidate = File(dir, safeName)
        var counter = 1
        while (candidate.exists()) {
            candidate = File(dir, "$base($counter)$ext")
            counter++
        }
        return candidate
    }
    
    fun deleteStaleFiles(dir: File) {
        val cutoff = System.currentTimeMillis() - MAX_AGE_MILLIS
        dir.listFiles()?.forEach {
            if (it.lastModified() < cutoff) ss.i_2.h(it)
        }
    }
    
    /**
     * A picked document identified by its content [uri] and [displayName].
     */
    class PickedFile(
        /** Content URI of the picked document. */
        val uri: Uri,
        /** Name of the picked document, extension included. */
        val displayName: String,
        val readable: Boolean,
    ) {
        /**
         * The document's extension, lowercased, without the leading dot
         * (e.g. "pdf"); "" if the name has none.
         */
        val extension: String = displayName.substringAfterLast('.', "").lowercase(Locale.ROOT)
    }
}
