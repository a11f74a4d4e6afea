/*
 * Runs keyword searches over files on disk, document trees reached through a content resolver,
 * stored file and folder records, and document groups with their images. Each search reports items
 * through a consumer callback that takes the item and a match flag. Every match check ends in
 * containsAnyKeyword, which needs all keywords to appear, ignoring case. Content matchers pick a
 * text extractor by extension or file type and fall back to other readers when extraction throws.
 * Tree walks check a shared AtomicBoolean between items so cancelling stops further work, and
 * searchNode queues child tasks instead of recursing.
 */
package app.search

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Pair
import app.data.entity.Document2
import app.data.entity.FileType
import app.data.entity.Image2
import app.data.entity.MyFile
import app.home.DocumentImporter
import app.office.OfficeFileReader
import app.util.text.StringDecoder
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.nornezo.lib.util.MiscUtil
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.InputStreamReader
import java.io.Reader
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Charsets
import org.apache.poi.extractor.POITextExtractor
import org.apache.poi.extractor.ExtractorFactory
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * Builds rows of strings from the file and returns true when some row contains all keywords.
 * Readers are tried in turn: a plain text read for one extension, then a zip-entry reader for
 * another, then workbook cells. If that chain throws, readXlsxCells is tried, and an empty list,
 * so false, is the last resort.
 */
fun matchesInDocument(path: String, keywords: List<String>): Boolean {
    val categories: List<List<String?>> = try {
        var txt: List<List<String?>>? =
            null
        // A failed plain read is only printed and leaves txt null, so the later readers still get
        // a chance.
        if (path.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
            var reader: Reader? = null
            try {
                reader = FileReader(path)
                txt = mutableListOf(
                    mutableListOf<String?>(reader.readText())
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // The reader is null here when the FileReader constructor itself threw.
                reader?.close()
            }
        }

        // The zip-entry reader is tried only when the plain read produced nothing; empty text
        // becomes null so the next fallback applies.
        val poiApi = if (txt == null && path.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
            try {
                val s = OfficeFileReader.readZipEntryText(path)
                if (!TextUtils.isEmpty(s)) mutableListOf(mutableListOf<String?>(s)) else null
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } else null
        // Zip-entry text wins over plain text, and workbook cells are read only when both are
        // null; exceptions from readWorkbookCells reach the outer catch.
        poiApi ?: txt ?: OfficeFileReader.readWorkbookCells(path)
    } catch (e: Throwable) {
        e.printStackTrace()
        try {
            OfficeFileReader.readXlsxCells(path)
        } catch (e1: Throwable) {
            e1.printStackTrace()
            mutableListOf()
        }
    }

    for (row in categories) {
        // Each row is matched on its own, with its cells joined by ", ", so all keywords must
        // occur within the same row.
        if (containsAnyKeyword(row.joinToString(), keywords)) return true
    }
    return false
}

/**
 * Returns true only when every keyword occurs in the text, ignoring case; null or empty text gives
 * false, and an empty keyword list gives true for any non-empty text. Example: "Annual Report"
 * with ["report", "ann"] gives true, while ["report", "tax"] stops at "tax" and gives false.
 */
fun containsAnyKeyword(text: String?, keywords: List<String>): Boolean {
    if (TextUtils.isEmpty(text)) return false

    for (keyword in keywords) {
        // The text is non-null here because isEmpty returned true for null.
        if (text!!.indexOf(keyword, ignoreCase = true) < 0) {
            return false
        }
    }

    return true
}

/**
 * Extracts pages in order from 1 to numberOfPages and stops at the first page holding all
 * keywords, so keywords spread over different pages never match. Exceptions from opening the
 * PdfReader reach the caller. The finally block closes the reader on every exit, including the
 * early return.
 */
fun matchesInPdf(path: String, keywords: List<String>): Boolean {
    val reader = PdfReader(path)
    try {
        for (page in 1..reader.numberOfPages) {
            val text = PdfTextExtractor.getTextFromPage(reader, page)
            if (containsAnyKeyword(text, keywords)) return true
        }
        return false
    } finally {
        reader.close()
    }
}

/**
 * Matches against the whole-document text from POI's ExtractorFactory. If that throws, rows from
 * readPptxText are used, and an empty list if that fails too. The finally block runs after the
 * fallback as well, so an extractor that was created is always closed.
 */
fun matchesOfficeFile(path: String, keywords: List<String>): Boolean {
    var extractor: POITextExtractor? = null
    val texts: List<List<String?>> = try {
        extractor = ExtractorFactory.createExtractor(File(path))
        mutableListOf(mutableListOf<String?>(extractor.text))
    } catch (e: Throwable) {
        e.printStackTrace()
        // Fallback when the POI extractor fails.
        try {
            OfficeFileReader.readPptxText(path)
        } catch (e1: Throwable) {
            e1.printStackTrace()
            mutableListOf()
        }
    } finally {
        extractor?.close()
    }

    for (row in texts) {
        if (containsAnyKeyword(row.joinToString(), keywords)) return true
    }
    return false
}

/**
 * Removes duplicate tree URIs, then drops each root whose tree document id lies under another
 * root's id, keeping input order. Example: ids "primary:A" and "primary:A/B" leave only the first.
 * A URI whose id cannot be read gets a null id; it is always kept and never counts as a parent.
 * Two distinct URIs with equal ids skip each other and are both kept.
 */
fun removeNestedTreeUris(roots: List<Uri>): ArrayList<Uri> {
    val unique = roots.distinct()
    val ids = unique.map { root ->
        try {
            DocumentsContract.getTreeDocumentId(root)
        } catch (e: Throwable) {
            null
        }
    }

    val filtered = ArrayList<Uri>()
    for ((index, root) in unique.withIndex()) {
        val id = ids[index]
        if (id == null || ids.isEmpty()) {
            filtered.add(root)
            continue
        }

        var hasParent = false
        for (otherId in ids) {
            if (otherId == null || otherId == id) {
                continue
            }
            // The trailing "/" keeps "primary:AB" from counting as a child of "primary:A".
            if (id.startsWith("$otherId/")) {
                hasParent = true
                break
            }
        }
        if (!hasParent) {
            filtered.add(root)
        }
    }

    return filtered
}

/**
 * A title match reports the group alone and skips its images. Otherwise the images are loaded and
 * each is reported as a SearchHit with its index and total count. An image matches when its title,
 * OCR text or remark alone holds all keywords. The group is reported once: with true just before
 * its first matching hit, or with false after all images when none matched. Cancelling mid-loop
 * returns without reporting the group.
 */
fun searchGroupItems(
    group: Document2,
    isCancelled: AtomicBoolean,
    keywords: List<String>,
    consumer: (Any, Boolean) -> Unit,
) {
    if (isCancelled.get()) return

    if (containsAnyKeyword(group.title, keywords)) {
        consumer(group, true)
    } else {
        // get() blocks the calling thread until the load completes, and exceptions from the future
        // reach the caller.
        val pair = DocumentRepository.getInstance().loadDocumentWithImages(group.id).toFuture().get() as Pair<*, *>
        val items = pair.second as List<*>
        val size = items.size
        var matched = false

        for (i in 0..<size) {
            if (isCancelled.get()) return

            val item = items[i] as Image2
            if (
                containsAnyKeyword(item.title, keywords) ||
                containsAnyKeyword(item.ocrInfo, keywords) ||
                containsAnyKeyword(item.remark, keywords)
            ) {
                if (!matched) {
                    matched = true
                    consumer(group, true)
                }
                consumer(SearchHit(item, group, i, items.size), true)
            } else {
                consumer(SearchHit(item, group, i, items.size), false)
            }
        }

        if (!matched) {
            consumer(group, false)
        }
    }
}

/**
 * Handles one record: a file is matched by title, or else by content chosen from its type; a
 * folder is reported by title match and each child is queued as a NodeSearchTask with the same
 * flag, keywords, consumer and finisher. workFinisher is only passed on, never called here.
 * Exceptions from content matchers reach the caller.
 */
fun searchNode(
    myFile: MyFile,
    queue: ConcurrentLinkedQueue<NodeSearchTask>,
    isCancelled: AtomicBoolean,
    keywords: List<String>,
    consumer: (Any, Boolean) -> Unit,
    workFinisher: () -> Unit,
) {
    if (isCancelled.get()) return

    if (!myFile.isFolder()) {
        val path = myFile.path
        if (containsAnyKeyword(myFile.title, keywords)) {
            consumer(myFile, true)
        } else {
            // Dispatch on the position of the file type within its enum.
            val bl2: Boolean = when (myFile.fileType.ordinal) {
                // These branches need a non-null path; a null path throws NullPointerException.
                2 -> matchesWordDocx(path!!, keywords)
                3 -> matchesOfficeFile(path!!, keywords)
                4 -> matchesInDocument(path!!, keywords)
                // A file with a non-empty password is reported as not matching without being
                // opened.
                FileType.PDF.ordinal ->
                    if (TextUtils.isEmpty(myFile.password)) {
                        matchesInPdf(path!!, keywords)
                    } else {
                        false
                    }
                6 -> matchesTextFile(path!!, keywords)
                else -> false
            }
            // Each file reaches the consumer once; type ordinals with no branch are reported as
            // false.
            consumer(myFile, bl2)
        }
    } else {
        if (containsAnyKeyword(myFile.title, keywords)) {
            consumer(myFile, true)
        } else {
            consumer(myFile, false)
        }

        val children = FileRepository.getInstance().getChildren(myFile.id)
        for (child in children) {
            queue.offer(NodeSearchTask(child, isCancelled, keywords, consumer, workFinisher))
        }
    }
}

/**
 * Walks java.io.File trees depth-first. A directory is reported by name match before its children;
 * an error in one child's subtree is printed and the siblings continue. A file is matched on
 * content only, never on its name. A null listFiles result means no children are visited.
 * Cancelling returns before the next child, leaving the rest unreported.
 */
fun searchFileTree(
    isCancelled: AtomicBoolean,
    context: Context,
    file: File,
    keywords: List<String>,
    consumer: (Any, Boolean) -> Unit,
) {
    if (file.isDirectory) {
        consumer(file, containsAnyKeyword(file.getName(), keywords))
        val children = file.listFiles()
        if (children != null) {
            for (child in children) {
                if (isCancelled.get()) {
                    return
                }
                try {
                    searchFileTree(isCancelled, context, child, keywords, consumer)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return
    }

    val extension = file.extension
    // Extensions are compared exactly, so case matters, and the extension has no leading dot.
    val bl2: Boolean = when (extension) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> matchesTextFile(file.absolutePath, keywords)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> matchesWordDocx(file.absolutePath, keywords)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> matchesOfficeFile(file.absolutePath, keywords)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> matchesInDocument(file.absolutePath, keywords)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> matchesInPdf(file.absolutePath, keywords)
        else -> false
    }
    consumer(file, bl2)
}

/**
 * Reads the whole file into memory with FileReader's default charset; any failure gives false.
 */
fun matchesTextFile(path: String, keywords: List<String>): Boolean {
    var reader: Reader? = null
    return try {
        reader = FileReader(path)
        containsAnyKeyword(reader.readText(), keywords)
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    } finally {
        reader?.close()
    }
}

/**
 * Lists the children of documentUri through a content resolver query, closes the cursor, and only
 * then searches them. A query failure is logged with its message, and the children gathered so far
 * are still searched. Each child is either searched as a subtree or matched on content by
 * extension. A match is reported as the cached File with true; anything else as the display name
 * with false.
 */
fun searchDocumentTree(
    isCancelled: AtomicBoolean,
    context: Context,
    documentUri: Uri,
    keywords: List<String>,
    consumer: (Any, Boolean) -> Unit,
) {
    val children = ArrayList<DocumentImporter.PickedFile>()
    var cursor: Cursor? = null
    try {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            documentUri,
            DocumentsContract.getDocumentId(documentUri),
        )
        cursor = context.contentResolver.query(
            childrenUri,
            arrayOf<String?>(),
            null,
            null,
            null,
        )
        while (cursor?.moveToNext() == true) {
            // Rows with a null document id or display name are skipped.
            val documentId = cursor.getString(0) ?: continue
            val displayName = cursor.getString(1) ?: continue
            val childUri = DocumentsContract.buildDocumentUriUsingTree(documentUri, documentId)
            val isDirectory = cursor.getString(2) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Columns 3 and 4 are read but not used.
            cursor.getLong(3)
            cursor.getLong(4)
            children.add(
                DocumentImporter.PickedFile(
                    childUri,
                    displayName,
                    isDirectory,
                ),
            )
        }
    } catch (e: Throwable) {
        MiscUtil.logEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            "saf_tree_list:${e.message}",
        )
    } finally {
        cursor?.close()
    }

    for (child in children) {
        // Cancelling stops the remaining siblings at this level; each nested call checks the flag
        // itself.
        if (isCancelled.get()) break

        // A child with the readable flag is reported by display name with false and searched as a
        // subtree.
        if (child.readable) {
            consumer(child.displayName, false)
            searchDocumentTree(isCancelled, context, child.uri, keywords, consumer)
            continue
        }

        var tempFile: File? = null
        val extension = child.extension
        val bl2 = when (extension) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // These two extensions are read straight from the stream: one is parsed as PDF
                // page by page, the other decoded as UTF-8 text. A null stream or any exception
                // gives false. The document is copied to the cache only after a match.
                val streamMatched = try {
                    context.contentResolver.openInputStream(child.uri)?.use {
                        if (extension == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            val reader = PdfReader(it)
                            try {
                                var matched = false
                                for (page in 1..reader.numberOfPages) {
                                    val text = PdfTextExtractor.getTextFromPage(reader, page)
                                    if (containsAnyKeyword(text, keywords)) {
                                        matched = true
                                        break
                                    }
                                }
                                matched
                            } finally {
                                reader.close()
                            }
                        } else {
                            containsAnyKeyword(
                                BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).readText(),
                                keywords,
                            )
                        }
                    } ?: false
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                // A matching document is copied to the cache as well.
                if (streamMatched) {
                    tempFile = DocumentImporter.copyToCache(context, child.uri, child.displayName)
                }
                streamMatched
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // These extensions are matched from a file path, so the document is copied to the
                // cache first; a failed copy gives false.
                tempFile = DocumentImporter.copyToCache(context, child.uri, child.displayName)
                if (tempFile == null) {
                    false
                } else {
                    try {
                        when (extension) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                                matchesInDocument(tempFile.absolutePath, keywords)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                                matchesWordDocx(tempFile.absolutePath, keywords)
                            else -> matchesOfficeFile(tempFile.absolutePath, keywords)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        false
                    }
                }
            }
            else -> false
        }

        // A cached copy that did not match, including one whose matcher threw, is deleted, so only
        // matching documents leave a file in the cache.
        if (tempFile != null && !bl2) {
            tempFile.delete()
            tempFile = null
        }

        // If copyToCache returned null after a stream match, the display name is reported with
        // false.
        consumer(tempFile ?: child.displayName, tempFile != null)
    }
}

/**
 * Uses ExtractorFactory text first; when it is empty or extraction throws, the document is parsed
 * with XWPFWordExtractor instead. Exceptions from opening the FileInputStream reach the caller,
 * while a failed parse yields empty text, so false.
 */
fun matchesWordDocx(path: String, keywords: List<String>): Boolean {
    var extractor: POITextExtractor? = null
    val poiText = try {
        extractor = ExtractorFactory.createExtractor(File(path))
        // The text property is read twice here: once for the emptiness check and once for the
        // result.
        if (TextUtils.isEmpty(extractor.text)) null else extractor.text
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    } finally {
        extractor?.close()
    }

    val text = if (poiText != null) {
        poiText
    } else {
        val stream = FileInputStream(path)
        try {
            XWPFWordExtractor(XWPFDocument(stream)).text
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        } finally {
            stream.close()
        }
    }

    return containsAnyKeyword(text, keywords)
}
