package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer

/** The drive's upload of my files picked in SelectMyFilesActivity. */
class UploadFilesGoogleDriveCallback(@JvmField val activity: CloudActivity) : Consumer<Intent> {
    override fun accept(data: Intent) {
        val ids = SelectMyFilesActivity.parseResult(data)
        if (ids.isNotEmpty()) activity.uploadFiles(ids)
    }
}
