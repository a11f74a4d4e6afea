package app.rename

import android.app.Activity
import android.widget.TextView
import androidx.work.impl.model.r_2
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.NonEmptyInputHandler
import ef.DocumentItem
import s1.ConfigValues
import z.c_2
import z.d_2
import java.util.concurrent.CompletableFuture

class RenameDialogTask(
    val attempt: Int,
    val activity: Activity,
    val item: DocumentItem,
    val fileName: String,
    val future: CompletableFuture<String>,
) : Runnable {

    override fun run() {
        val string = activity.getString(R.string.le)
        val s = (item.path ?: ConfigValues.fallbackPath(fileName))!!
        val string2 = activity.getString(android.R.string.ok)
        val string3 = activity.getString(android.R.string.cancel)
        val renameCallback = RenameCallback(
            attempt = attempt,
            activity = activity,
            item = item,
            fileName = fileName,
            future = future,
        )
        val b = c_2(activity, d_2.a)
        c_2.g(b, string, 1)
        d0.a_2.a(b, R.layout.dw, false, 42)
        b.findViewById<TextView>(R.id.aht).text = s
        c_2.f(b, null, string2, NonEmptyInputHandler(renameCallback, activity, b), 1)
        c_2.e(b, string3, r_2(renameCallback, 2), 1)
        c_2.a(b)
        b.show()
    }
}
