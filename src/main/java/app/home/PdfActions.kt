package app.home

import android.app.Activity
import app.data.entity.MyFile
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.layer.data.core.FileRepository
import io.reactivex.rxjava3.functions.Consumer

/** Hands one of my files to a PDF tool; a locked file waits until the app lock is passed. */
object PdfActions {

    fun interface UnlockCallback {
        fun runWhenUnlocked(action: Runnable)
    }

    @JvmStatic
    fun launch(activity: Activity?, fileId: Int, open: Consumer<MyFile>, unlock: UnlockCallback) {
        MiscUtil.executeAsync {
            val file = FileRepository.getInstance().findById(fileId) ?: return@executeAsync
            activity?.runOnUiThread {
                val action = Runnable { open.accept(file) }
                if (r1_2.a().e() && file.locked == 1) unlock.runWhenUnlocked(action) else action.run()
            }
        }
    }
}
