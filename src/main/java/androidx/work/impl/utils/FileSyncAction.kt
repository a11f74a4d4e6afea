/*
 * With tag 0, delegates a work-progress update to WorkProgressUpdater. Any other tag runs a cloud
 * export for a FileListFragment. The export loads documents and images from DocumentRepository and
 * reads each result with get(). It creates one cloud folder per distinct document and uploads that
 * document's images into it. Images with a negative docId go straight into the selected path. UI
 * updates are posted to the fragment's activity after each folder, after each such upload and at
 * the end. Any failure stops the export and shows an error message.
 */
package androidx.work.impl.utils

import android.util.Pair

import androidx.camera.core.processing.m_2
import androidx.camera.core.processing.n_2
import androidx.work.Data

import app.util.text.StringDecoder

import com.appsflyer.internal.u_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DocumentRepository

import app.cloud.signin.CloudFileCache

import app.data.entity.Document2
import app.data.entity.Image2

import app.scan.ui.FileListFragment

import java.io.File
import java.io.Serializable
import java.util.Objects
import java.util.UUID

/**
 * What ids, pairs and fragment hold depends on tag, and each is cast inside invoke, so a
 * mismatched combination fails when it is cast or first used.
 */
class FileSyncAction(
    private val tag: Int,
    private val ids: Serializable,
    private val pairs: Any?,
    private val fragment: Any?
) : () -> Any? {

    override fun invoke(): Any? {

        when (tag) {
            0 -> return WorkProgressUpdater.a(
                pairs as WorkProgressUpdater,
                ids as UUID,
                fragment as Data
            )

            else -> {
                // The two values in each pair are passed as the arguments of
                // loadDocumentWithImage, while each entry of idList is a document loaded on its
                // own.
                val docPairs = pairs as ArrayList<Pair<Int, Int>>
                val idList = ids as ArrayList<Int?>
                val fragment = fragment as FileListFragment
                try {
                    val docs = ArrayList<Document2>()
                    val images = ArrayList<Image2>()
                    for (pair in docPairs) {
                        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                        Objects.toString(pair)
                        val result = DocumentRepository.getInstance().loadDocumentWithImage(pair.first, pair.second).i().get()
                        result as Pair<Document2, Image2>
                        // Several pairs can share a document, so docs keeps each one once by
                        // Document2 equality, while images keeps every entry: pairs (5,1) and
                        // (5,2) give one document and two images.
                        if (!docs.contains(result.first)) {
                            docs.add(result.first)
                        }
                        images.add(result.second)
                    }
                    for (id in idList) {
                        // A null id throws on !!, and the catch below turns that into the error
                        // message.
                        val doc = DocumentRepository.getInstance().loadDocument(id!!).i().get() as Document2
                        if (!docs.contains(doc)) {
                            docs.add(doc)
                        }
                    }
                    // Each document gets a new folder named by its title under selectedPath. Only
                    // images whose docId matches the document's id are uploaded into it, so every
                    // image is checked once per document.
                    for (doc in docs) {
                        val folder = CloudFileCache.getCurrentTask().createFolder(
                            fragment.requireContext(),
                            fragment.selectedPath, doc.title
                        )
                        fragment.requireActivity()
                            .runOnUiThread(u_2(fragment, folder, 1))
                        for (image in images) {
                            if (image.docId == doc.id) {
                                val imageFile = File(image.path)
                                val uploadTag = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                                val title = image.title
                                CloudFileCache.getCurrentTask()
                                    .uploadFile(
                                        fragment.requireContext(),
                                        folder.id, imageFile, uploadTag, title
                                    )
                            }
                        }
                    }
                    // Images with a negative docId match no document folder, so they are uploaded
                    // directly into selectedPath, and each upload result is posted to the
                    // fragment.
                    for (image in images) {
                        if (image.docId < 0) {
                            val imageFile = File(image.path)
                            val uploadTag = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                            val title = image.title
                            val uploaded =
                                CloudFileCache.getCurrentTask().uploadFile(
                                    fragment.requireContext(),
                                    fragment.selectedPath, imageFile, uploadTag,
                                    title
                                )
                            fragment.requireActivity().runOnUiThread(m_2(fragment, uploaded, 2))
                        }
                    }
                    // This final UI update is reached only if every load and upload finished
                    // without throwing.
                    fragment.requireActivity().runOnUiThread(n_2(fragment, 4))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    fragment.showErrorMessage(R.string.cloud_action_failed)
                }

            }
        }
        // Tag 0 has already returned the updater's result, so only the export path reaches this
        // and returns Unit.
        return Unit
    }
}
