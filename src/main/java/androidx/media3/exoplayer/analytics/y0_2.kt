package androidx.media3.exoplayer.analytics

import app.data.entity.MyFile
import app.scan.ui.MyFileFragment
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.FileRepository
import toast.ToastUtil

/** A my-files action whose file is gone from the disk (R8 placed it in this package): told, and its row removed. */
class y0_2(@JvmField val fragment: MyFileFragment, @JvmField val item: MyFile) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        ToastUtil.error(context, R.string.myfile_gone).show()
        FileRepository.getInstance().delete(listOf(item)).subscribe({}, { it.printStackTrace() })
    }
}
