package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import app.cloud.signin.CloudFileCache
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import java.io.File

/** The drive's upload of scans picked in SelectScansActivity: a folder for each scan with its pages in it. */
class RunCloudJob(@JvmField val activity: CloudActivity) : Consumer<Intent> {
    override fun accept(data: Intent) {
        val ids = SelectScansActivity.getSelectedIds(data)
        if (ids.isEmpty()) return
        val parentId = activity.getCurrentFolder()
        activity.execute {
            val repository = DocumentRepository.getInstance()
            val provider = CloudFileCache.getCurrentTask()
            for (id in ids) {
                val document = repository.loadDocument(id).blockingGet()
                val folder = provider.createItem(activity, parentId, document.title)
                for (page in repository.getPages(id)) {
                    val file = File(page.path)
                    provider.importFile(activity, folder.id, file, "image/jpeg", file.name)
                }
            }
            activity.showSuccess(R.string.cloud_action_success)
        }
    }
}
