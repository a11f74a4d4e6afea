/*
 * Receives the rename dialog's result and settles the shared future: with the typed name when
 * BitmapFileSaver accepts it, otherwise with an empty string on cancel or once retries run out.
 * Each retry posts a new RenameDialogTask carrying the same future, so callers wait on one result
 * across all prompts.
 */
package app.rename

import android.app.Activity
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import cloud.CloudFile
import app.cloud.signin.CloudFileCache
import toast.ToastUtil
import imaging.BitmapFileSaver
import com.afollestad.materialdialogs.MaterialDialog as c_2
import java.util.concurrent.CompletableFuture

class RenameCallback(
    val attempt: Int,
    val activity: Activity,
    val item: CloudFile,
    val fileName: String,
    val future: CompletableFuture<String?>,
) : DialogUtils.InputCallback {

    override fun onInput(b: c_2, input: String) {
        val isValidName = BitmapFileSaver.isValidName(fileName, input)
        if (isValidName) {
            future.complete(input)
        } else if (attempt < 2) {
            ToastUtil.makeText(activity, R.string.lg).show()
            // Ask again with a freshly resolved file path
            activity.runOnUiThread(
                RenameDialogTask(
                    attempt = attempt + 1,
                    activity = activity,
                    item = item,
                    fileName = CloudFileCache.getFilePath(item),
                    future = future,
                )
            )
        } else {
            ToastUtil.makeText(activity, R.string.lf).show()
            future.complete("")
        }
    }

    override fun onCancel(b: c_2) {
        future.complete("")
    }
}
