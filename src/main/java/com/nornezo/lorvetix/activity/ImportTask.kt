/*
 * Uploads a batch of scanned documents and loose images to the current cloud folder, then returns
 * control to the UI thread. invoke reads pairs as document-and-image id pairs and ids as document
 * ids, and loads each through DocumentRepository. From these it builds one list of distinct
 * documents and one list of images. For each document it creates a folder named after its title
 * and uploads that document's images into it. Images with a negative docId go into the current
 * folder, and any throwable stops the run and shows cloud_action_failed.
 */
package com.nornezo.lorvetix.activity

import android.app.Activity
import android.util.Pair
import cloud.CloudFile
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import app.data.entity.Document2
import app.data.entity.Image2
import app.cloud.signin.CloudFileCache
import app.util.text.StringDecoder
import java.io.File
import java.util.Objects

/**
 * pairs and ids are untyped here and cast inside invoke. Every mode value reaches the else branch,
 * so mode does not change the path taken.
 */
class ImportTask(
    val pairs: Any?,
    val ids: Any?,
    val activity: Activity,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            // the other kind (another ad engine's embedded-ad check) is not built
            else -> {
                // These casts sit outside the try, so a wrong argument type throws to the caller
                // instead of reaching showError.
                val pairs = pairs as ArrayList<*>
                val ids = ids as ArrayList<*>
                val act = activity as CloudActivity

                try {
                    // al holds each document once, while il keeps every image in pair order,
                    // including repeats.
                    val al = ArrayList<Any?>()
                    val il = ArrayList<Any?>()

                    for (item in pairs) {
                        val pair = item as Pair<*, *>
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Objects.toString(pair)
                        val repository = DocumentRepository.getInstance()
                        val documentId = (pair.first as Number).toInt()
                        val imageId = (pair.second as Number).toInt()
                        // get() blocks the calling thread until the load finishes, so invoke would
                        // stall the UI if run on it.
                        val p = repository.getDocumentWithImage(documentId, imageId).toFuture().get() as Pair<*, *>

                        // Deduplication relies on Document2 equality, so pairs (7,1) and (7,2)
                        // give al=[doc 7] and il=[image 1, image 2].
                        if (!al.contains(p.first)) {
                            al.add(p.first)
                        }

                        il.add(p.second)
                    }

                    // A document listed only in ids still gets a folder, but receives only images
                    // from pairs whose docId matches it.
                    for (item in ids) {
                        // A null id fails at the non-null assertion and ends in the catch block.
                        val id = item as Int?
                        val repository = DocumentRepository.getInstance()
                        val document = repository.loadDocument(id!!).toFuture().get() as Document2

                        if (!al.contains(document)) {
                            al.add(document)
                        }
                    }

                    for (item in al) {
                        val document = item as Document2
                        val folder: CloudFile = CloudFileCache.getCurrentTask()
                            .createFolder(act, act.currentFolderId(), document.title)

                        act.runOnUiThread(
                            androidx.camera.core.l0_2(
                                act,
                                folder,
                                2
                            )
                        )

                        for (element in il) {
                            val image = element as Image2
                            // An image is uploaded once for each document in al whose id equals
                            // its docId.
                            if (image.docId != document.id) {
                                continue
                            }

                            val file = File(image.path)
                            val extra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // A null title falls back to the file's own name.
                            val name = image.title ?: file.name
                            CloudFileCache.getCurrentTask().uploadFile(
                                act,
                                folder.id,
                                file,
                                extra,
                                name
                            )
                        }
                    }

                    // Images without a document go straight into the current folder
                    for (element in il) {
                        val image = element as Image2
                        // An image with docId 0 or above whose document is not in al is uploaded
                        // by neither loop.
                        if (image.docId >= 0) {
                            continue
                        }

                        val file = File(image.path)
                        val extra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val name = image.title ?: file.name
                        val uploaded: CloudFile = CloudFileCache.getCurrentTask().uploadFile(
                            act,
                            act.currentFolderId(),
                            file,
                            extra,
                            name
                        )
                        act.runOnUiThread(
                            androidx.camera.core.m0_2(
                                act,
                                uploaded,
                                2
                            )
                        )
                    }

                    // This is reached only when every folder and upload succeeded.
                    act.runOnUiThread(AutoOpenTask(act, 0))
                } catch (t: Throwable) {
                    // Catching Throwable also covers failures from get() and casts inside the
                    // loops. Folders and files created before the failure remain.
                    t.printStackTrace()
                    act.showError(R.string.cloud_action_failed)
                }

                return Unit
            }

        }
    }
}
