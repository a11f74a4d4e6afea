/*
 * Receives a picked image Uri for TakeDocPhotoActivity and rejects it with a toast when it is over
 * the size limit. Otherwise it copies the image into local storage, adds it to the activity's
 * photo list as a GeneralBasicOCR batch image, and refreshes the list.
 */
package com.nornezo.lorvetix.activity

import android.net.Uri
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.BatchImageFile
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import app.home.FileSizeUtil
import toast.ToastUtil

class PhotoPickCallback(val activity: TakeDocPhotoActivity) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        // The second value of the file-info pair is used as the size; `!!` throws if that size is
        // null.
        val l2 = FileSizeUtil.queryFileInfo(activity.applicationContext, uri).second!!
        // Files above 20 MB are rejected
        if (l2.toLong() > 20971520L) {
            ToastUtil.makeTextRes(R.string.kw, activity, 0).show()
        } else {
            // The list stores the absolute path of the local copy, not the original Uri.
            val path =
                DocumentRepository.getInstance().copyToLocalFile(activity.applicationContext, uri).absolutePath
            activity.photos.add(BatchImageFile(path, EScanImageType.GeneralBasicOCR))
            activity.refreshImageList()
        }
    }
}
