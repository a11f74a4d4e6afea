/*
 * Receives a result object and acts by kind. Kind 0 forwards a surface output event to the
 * processor. Any other kind treats the result as an Intent carrying the files picked in a cloud
 * file selector. It starts an asynchronous save only when the picked path differs from the file's
 * current path.
 */
package androidx.camera.core.processing

import android.content.Intent
import android.text.TextUtils
import androidx.camera.core.SurfaceOutput
import androidx.core.util.Consumer
import clouddata.CloudFile
import com.nornezo.lorvetix.activity.SelectCloudFilesActivity
import app.scan.ui.FileListFragment
import app.scan.ui.SaveCallable

class ResultConsumer(
    val target: Any,
    val argument: Any,
    val kind: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (kind) {
            0 -> DefaultSurfaceProcessor.h(target as DefaultSurfaceProcessor, argument as SurfaceOutput, obj as SurfaceOutput.Event)
            else -> {
                val cloudFile = target as CloudFile
                val currentPath = cloudFile.path
                val fragment = argument as FileListFragment
                val intent = obj as Intent
                val orEmpty = intent.getStringArrayListExtra(SelectCloudFilesActivity.EXTRA_SELECTED_FILES) ?: ArrayList<String>()
                // Only the first selected entry counts, and a missing or empty list yields an
                // empty string.
                val str2 = if (orEmpty.size > 0) orEmpty[0] else ""
                // Returns when the pick equals the current path or both are empty. Nothing picked
                // with an empty current path saves nothing, while a picked path with an empty
                // current path goes on to save.
                if (str2 == currentPath || TextUtils.isEmpty(str2) && TextUtils.isEmpty(currentPath)) return
                val saveCallable = SaveCallable(fragment, cloudFile, str2)
                fragment.runAsync(saveCallable)
            }
        }
    }
}
