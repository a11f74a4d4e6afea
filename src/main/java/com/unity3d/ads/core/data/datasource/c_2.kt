/*
 * Serves as a one-argument callback chosen by kind. Kind 0 passes an AppSetIdInfo to
 * AndroidAppSetIdDataSource.b. Any other kind checks the size of a Uri for OcrTakeTextActivity,
 * then starts a ScanPhotoJob.
 */
package com.unity3d.ads.core.data.datasource

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ai.handlers.ScanPhotoJob
import app.home.FileSizeUtil
import app.util.ToastUtil
import com.google.android.gms.appset.AppSetIdInfo
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class c_2(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            // Both casts throw ClassCastException if the target or argument has a different type.
            0 -> return AndroidAppSetIdDataSource.b(this.target as AndroidAppSetIdDataSource, obj as AppSetIdInfo)
            else -> {
                val activity = this.target as OcrTakeTextActivity
                val uri = obj as Uri
                // files larger than 20 MB are rejected
                if (FileSizeUtil.queryFileInfo(activity.applicationContext, uri).second.toLong() > 20971520L) {
                    // Returning here means oversized files never reach the scan.
                    ToastUtil.makeText(R.string.kw, activity, 0).show()
                    return Unit
                }
                // The job runs on Dispatchers.IO in the activity's lifecycleScope, so it is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO, block = ScanPhotoJob(activity, uri, null))
                return Unit
            }
        }
    }
}
