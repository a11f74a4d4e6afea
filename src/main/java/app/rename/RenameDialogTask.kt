/*
 * Builds and shows the rename prompt when run, which RenameCallback does through runOnUiThread.
 * Both dialog buttons report to a RenameCallback built from this task's fields, so the attempt
 * count and future pass unchanged into the next round.
 */
package app.rename

import android.app.Activity
import android.widget.TextView
import androidx.work.impl.model.r_2
import com.nornezo.lorvetix.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.nornezo.lib.util.InputConfirmHandler as NonEmptyInputHandler
import cloud.CloudFile
import java.util.concurrent.CompletableFuture

class RenameDialogTask(
    val attempt: Int,
    val activity: Activity,
    val item: CloudFile,
    val fileName: String,
    val future: CompletableFuture<String?>,
) : Runnable {

    override fun run() {
        val string = activity.getString(R.string.le)
        val s = fileName // the file's path (the other data layer's item.path, s1.ConfigValues are not in the tree)
        val string2 = activity.getString(android.R.string.ok)
        val string3 = activity.getString(android.R.string.cancel)
        val renameCallback = RenameCallback(
            attempt = attempt,
            activity = activity,
            item = item,
            fileName = fileName,
            future = future,
        )
        val b = MaterialDialog(activity)
        b.title(text = string)
        b.customView(R.layout.dw, scrollable = false)
        // The lookup only works after customView has inflated the layout on the line before.
        b.findViewById<TextView>(R.id.aht).text = s
        b.positiveButton(text = string2, click = NonEmptyInputHandler(renameCallback, activity, b))
        b.negativeButton(text = string3, click = { r_2(renameCallback, 2)(it) })
        // Button clicks no longer close the dialog by themselves, so it stays open unless a click
        // handler dismisses it.
        b.noAutoDismiss()
        b.show()
    }
}
