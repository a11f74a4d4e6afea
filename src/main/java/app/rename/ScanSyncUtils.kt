/*
 * Moves items in both directions between the active cloud backend, fetched each time from
 * CloudFileCache.getCurrentTask(), and the local file and scan repositories. In one direction,
 * cloud folders and files are copied into local files (uploadItem, updateItem) or turned into
 * scans and OCR pages (runOcrOnItem, applyBatchChange). In the other, local files and scan pages
 * are pushed to the drive (importItem, importItems, resolveItem, restoreItem). Repository Rx
 * streams are turned into futures and waited on with get(), so each function blocks its thread
 * until every step is done. Image files also block on a name typed into a dialog that
 * promptOnUiThread posts to the UI thread.
 */
@file:JvmName("ScanSyncUtils")

package app.rename

import android.app.Activity
import android.content.Context
import cloud.CloudFile
import app.cloud.signin.CloudFileCache
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DeleteAllGroupsTask
import com.nornezo.lorvetix.layer.data.core.BatchDeleter
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.nornezo.lorvetix.layer.data.core.PageDeleteTask
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import app.data.entity.FileType
import app.data.entity.MyFile
import imaging.BitmapFileSaver
import fileops.FileNameUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import storage.ConfigValues
import java.io.File
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

/**
 * Copies a cloud item into the local tree under the local folder id parent. For a folder it finds
 * the same-titled local child of parent and recurses into it with each cloud child, so nested
 * drive folders land in nested local folders. For a file it reads the content and uploads it with
 * a name from the dialog when it is an image, or with a null name otherwise.
 */
@Throws(Exception::class)
fun uploadItem(activity: Activity,
               parent: Int,
               file: CloudFile) {
    if (file.isFolder) {
        val items = CloudFileCache.getCurrentTask().listItems(activity, file.id)
        
        // The local folder's id, not the cloud id, becomes the parent for the recursive calls
        // below.
        val folder = FileRepository.getInstance().findChild(parent, file.title).toFuture().get()
        
        for (item in items) {
            uploadItem(activity, folder.id, item)
        }
    } else {
        val content = CloudFileCache.getCurrentTask().readItemContent(activity, file)
        
        // Both checks must pass. Content that reports an image type but fails isImage skips the
        // dialog and is uploaded with a null name.
        if (FileType.fromString(ConfigValues.typeOf(content)) == FileType.IMAGE && BitmapFileSaver.isImage(
                content)) {
            
            val answer = promptOnUiThread(activity, file).get()
            
            // Cancelling the dialog or leaving it empty throws. Inside a folder copy, the
            // exception travels up through the recursive calls, so siblings not yet copied are
            // skipped.
            if (answer == null || answer.isEmpty()) {
                throw Exception(be.c_2.a(byteArrayOf(), byteArrayOf()))
            }
            
            FileRepository.getInstance().upload(parent,
                file.title,
                content,
                answer,
                FileRepository.AddMode.DEFAULT).toFuture().get()
        } else {
            FileRepository.getInstance().upload(parent,
                file.title,
                content,
                null,
                FileRepository.AddMode.DEFAULT).toFuture().get()
        }
    }
}

/**
 * Turns cloud images into OCR pages. A folder becomes a new scan, created with parent -1, no
 * images and the folder's title. Only its direct non-folder children whose extension ends with the
 * fixed suffix are run through OCR, and subfolders are not entered. A single file is run through
 * OCR into the existing scan whose id is passed as parent.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun runOcrOnItem(activity: Activity,
                 parent: Int,
                 file: CloudFile) {
    if (file.isFolder) {
        
        // a new scan named as the folder (the other data layer's OcrRecordLoader)
        val document = DocumentRepository.getInstance().importImages(-1, file.title, emptyList<String>(),
            DocumentRepository.ImportMode.DEFAULT).toFuture().get()
        
        val items = CloudFileCache.getCurrentTask().listItems(activity, file.id)
        
        for (item in items) {
            // Each matching child is read and processed one at a time, waiting on each OCR call
            // before the next begins.
            if (!item.isFolder && item.extension.endsWith(be.c_2.a(byteArrayOf(), byteArrayOf()))) {
                val content = CloudFileCache.getCurrentTask().readItemContent(activity, item)
                
                DocumentRepository.getInstance().runOcr(document.id,
                    EScanImageType.GeneralBasicOCR,
                    item.title,
                    content,
                    DocumentRepository.ImportMode.DEFAULT).toFuture().get()
            }
        }
    } else {
        val content = CloudFileCache.getCurrentTask().readItemContent(activity, file)
        
        DocumentRepository.getInstance().runOcr(parent,
            EScanImageType.GeneralBasicOCR,
            file.title,
            content,
            DocumentRepository.ImportMode.DEFAULT).toFuture().get()
    }
}

// The task posted to the UI thread completes the returned future.
fun promptOnUiThread(activity: Activity, file: CloudFile)
    : CompletableFuture<String?> {
    // Left incomplete here; only the task posted below completes it, and the caller's get() waits
    // until then.
    val future = CompletableFuture<String?>()
    // The item's cached path goes to the dialog as its suggested name.
    val suggestion = CloudFileCache.getFilePath(file)
    
    activity.runOnUiThread(RenameDialogTask(
        0,
        activity,
        file,
        suggestion,
        future
    ))
    
    return future
}

fun removeItem(context: Context, file: CloudFile) {
    CloudFileCache.getCurrentTask().deleteItem(context, file)
}

// Uploads the cloud item next to the local one, copies its indexes and deletes the old local item.
@Throws(Exception::class)
fun updateItem(activity: Activity,
               model: Int,
               file: CloudFile) {
    // For a folder, the cloud children are copied into the local folder found by title beside the
    // old item, that folder takes over the old item's place in the ordering, and the old item is
    // deleted.
    if (file.isFolder) {
        val document = FileRepository.getInstance().getItemById(model).toFuture().get()
        
        val items = CloudFileCache.getCurrentTask().listItems(activity, file.id)
        
        val folder = FileRepository.getInstance()
            .findChild(document.parentId, file.title)
            .toFuture().get()
        
        for (item in items) {
            uploadItem(activity, folder.id, item)
        }
        
        // Copying both indexes keeps the replacement in the old item's slot; if the old item had
        // sortIndex 3 and topIndex 1, the new one gets 3 and 1 as well.
        folder.topIndex = document.topIndex
        folder.sortIndex = document.sortIndex
        
        FileRepository.getInstance().updateItem(folder).toFuture().get()
        
        // Deletion comes last, so an exception thrown while copying leaves the old local item in
        // place.
        FileRepository.getInstance().deleteItems(mutableListOf(document)).toFuture().get()
    } else {
        val document = FileRepository.getInstance().getItemById(model).toFuture().get()
        
        val content = CloudFileCache.getCurrentTask().readItemContent(activity, file)
        
        if (FileType.fromString(ConfigValues.typeOf(content)) == FileType.IMAGE && BitmapFileSaver.isImage(
                content)) {
            val answer = promptOnUiThread(activity, file).get()
            
            // This throws before anything is uploaded or deleted, so the local item stays
            // unchanged.
            if (answer == null || answer.isEmpty()) {
                throw Exception(be.c_2.a(byteArrayOf(), byteArrayOf()))
            }
            
            val f = FileRepository.getInstance().upload(document.parentId,
                file.title,
                content,
                answer,
                FileRepository.AddMode.DEFAULT).toFuture().get()
            
            f.sortIndex = document.sortIndex
            f.topIndex = document.topIndex
            FileRepository.getInstance().updateItem(f).toFuture().get()
            FileRepository.getInstance().deleteItems(mutableListOf(document)).toFuture().get()
        } else {
            val f = FileRepository.getInstance().upload(document.parentId,
                file.title,
                content,
                null,
                FileRepository.AddMode.DEFAULT).toFuture().get()
            
            f.sortIndex = document.sortIndex
            f.topIndex = document.topIndex
            FileRepository.getInstance().updateItem(f).toFuture().get()
            FileRepository.getInstance().deleteItems(mutableListOf(document)).toFuture().get()
        }
    }
}

/**
 * Rewrites a scan from the drive. For a folder it clears scan data first, then runs OCR on the
 * folder's matching files into documentId. A negative documentId runs DeleteAllGroupsTask.
 * Otherwise it deletes that scan's pages and renames the scan to the folder's title. For a file it
 * locates a single page by the pair (scan id, page id), stores the cloud content against the
 * page's path and retitles the page.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun applyBatchChange(activity: Activity,
                     documentId: Int,
                     pageId: Pair<Long, Long>,
                     file: CloudFile) {
    if (file.isFolder) {
        if (documentId < 0) {
            Observable.create(
                DeleteAllGroupsTask(DocumentRepository.getInstance())
            ).subscribeOn(Schedulers.io()).toFuture().get()
        } else {
            // the scan's pages go (the other data layer's DeleteBatchTask)
            Observable.create(PageDeleteTask(DocumentRepository.getInstance(), documentId,
                DocumentRepository.getInstance().getPages(documentId))).subscribeOn(Schedulers.io()).toFuture().get()
            
            val document = DocumentRepository.getInstance()
                .loadDocument(documentId).toFuture().get()
            // A null cloud title becomes an empty scan title.
            document.title = file.title ?: ""
            DocumentRepository.getInstance().updateDocument(document).toFuture().get()
        }
        
        val items = CloudFileCache.getCurrentTask().listItems(activity, file.id)
        
        for (item in items) {
            if (!item.isFolder && item.extension.endsWith(be.c_2.a(byteArrayOf(), byteArrayOf()))) {
                val content = CloudFileCache.getCurrentTask().readItemContent(activity, item)
                
                DocumentRepository.getInstance().runOcr(documentId,
                    EScanImageType.GeneralBasicOCR,
                    item.title,
                    content,
                    DocumentRepository.ImportMode.DEFAULT).toFuture().get()
            }
        }
    } else {
        val data = DocumentRepository.getInstance().getDocumentWithImage(
            pageId.first.toInt(), pageId.second.toInt()).toFuture().get()
        
        // The !! makes a missing scan or page end in a NullPointerException before any content is
        // read.
        val document = data!!.first
        val page = data.second
        val content = CloudFileCache.getCurrentTask().readItemContent(activity, file)
        
        ConfigValues.put(content, page.path)
        page.title = file.title
        
        Observable.create(BatchDeleter(DocumentRepository.getInstance(), listOf(page)) {}).subscribeOn(Schedulers.io()).toFuture().get()
    }
    
    // the scan's cover and count from its pages (the other data layer's DocumentFileUpdateTask)
    if (documentId >= 0) Observable.create(
        PageDeleteTask(DocumentRepository.getInstance(), documentId, emptyList())
    ).subscribeOn(Schedulers.io()).toFuture().get()
}

/**
 * Pushes a local item to the drive under parentId and returns the item created at the top. A
 * folder is created first, and its children are then imported recursively with the new cloud id as
 * their parent. A file is imported from its path with a mime type looked up from its extension.
 */
@Throws(IOException::class)
fun importItem(context: Context,
               parentId: String?,
               file: MyFile): CloudFile {
    val type = file.fileType
    val path = file.path
    
    if (type == FileType.FOLDER) {
        val item = CloudFileCache.getCurrentTask().createItem(
            context, parentId, file.title)
        
        val children = FileRepository.getInstance().getChildren(file.id)
        
        for (child in children) {
            importItem(context, item.id, child)
        }
        
        return item
    } else {
        // When the extension has no known mime type, application/octet-stream is used.
        val name = FileNameUtils.getMimeType(File(path).extension) ?: "application/octet-stream"
        
        return CloudFileCache.getCurrentTask().importFile(
            context, parentId, File(path), name, file.title)
    }
}

/**
 * Every id is looked up before the first upload. Each Number is narrowed with toInt, and items are
 * imported in the order of ids.
 */
@Throws(IOException::class)
fun importItems(context: Context,
                parentId: String?,
                ids: List<Number>) {
    val files = ArrayList<MyFile>()
    
    for (id in ids) {
        files.add(FileRepository.getInstance().getItem(id.toInt()))
    }
    
    for (file in files) {
        importItem(context, parentId, file)
    }
}

/**
 * Finds the cloud item by id and hands title to setItemPath. A null id or an item findItem cannot
 * locate throws a NullPointerException.
 */
fun renameItem(context: Context, id: String?, title: String) {
    val provider = CloudFileCache.getCurrentTask()
    provider.setItemPath(context, provider.findItem(context, id!!)!!, title)
}

fun cleanupItem(context: Context, file: CloudFile) {
    CloudFileCache.getCurrentTask().clearItem(context, file)
}

/**
 * Replaces the contents of a cloud item with local data. If parentId is 12, local item 12 is
 * imported into the cloud item's parent. If parentId is -1, a new cloud folder named from string
 * resource x5 is created there, and every local item whose parent is -1 is imported into it.
 */
@Throws(IOException::class, InterruptedException::class, ExecutionException::class)
fun resolveItem(context: Context,
                parentId: Int,
                file: CloudFile): CloudFile {
    // The cloud parent id is read before clearItem runs, and it is where all replacements are
    // created.
    val parent = file.parentId
    
    CloudFileCache.getCurrentTask().clearItem(context, file)
    
    if (parentId >= 0) {
        val document = FileRepository.getInstance().getItemById(parentId).toFuture().get()!!
        
        return importItem(context, parent, document)
    } else {
        val new = CloudFileCache.getCurrentTask().createItem(
            context, parent, context.getString(R.string.x5))
        
        val all = FileRepository.getInstance().getChildren(-1)
        
        for (document in all) {
            importItem(context, new.id, document)
        }
        
        return new
    }
}

@Throws(IOException::class, InterruptedException::class, ExecutionException::class)
fun restoreItem(context: Context,
                documentId: Int,
                pageId: Pair<Long, Long>,
                file: CloudFile): CloudFile {
    // For a folder, a new cloud folder titled after the scan is created in the cloud item's
    // parent, and each page file is uploaded into it under one fixed mime type. A null page title
    // is sent as an empty string.
    if (file.isFolder) {
        val data = DocumentRepository.getInstance()
            .getDocumentWithPages(documentId).toFuture().get()
        val document = data!!.first
        val pages = data.second
        
        CloudFileCache.getCurrentTask().clearItem(context, file)
        
        val new = CloudFileCache.getCurrentTask().createItem(
            context, file.parentId, document.title)
        
        for (page in pages) {
            CloudFileCache.getCurrentTask().importFile(
                context, new.id, File(page.path), be.c_2.a(byteArrayOf(), byteArrayOf()), page.title ?: "")
        }
        
        return new
    } else {
        val data = DocumentRepository.getInstance().getDocumentWithImage(
            pageId.first.toInt(), pageId.second.toInt()).toFuture().get()
        val document = data!!.first
        val page = data.second
        
        // For a file, the existing cloud item's content is overwritten with the page's file,
        // titled after the page.
        CloudFileCache.getCurrentTask().updateItemFile(
            context, file, page.title ?: "", be.c_2.a(byteArrayOf(), byteArrayOf()), File(page.path))
        
        return CloudFileCache.getCurrentTask().findItem(context, file.id)!!
    }
}

// The names the cloud screen's tasks call them by: a drive item saved to my files, a drive item replaced by my files.
@Throws(Exception::class)
fun export(activity: Activity, parent: Int, file: CloudFile) = uploadItem(activity, parent, file)

/**
 * A negative parentId makes resolveItem build a new folder holding every local root item.
 */
@Throws(IOException::class, InterruptedException::class, ExecutionException::class)
fun syncFile(context: Context, parentId: Int, file: CloudFile) = resolveItem(context, parentId, file)
