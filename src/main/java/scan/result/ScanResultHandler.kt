/*
 * Handles a saved scan by showing a success toast, then returns the document's id and the result
 * list's size with RESULT_OK before closing the page.
 */
package scan.result

import android.app.Activity
import android.content.Intent
import android.util.Pair
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import app.data.entity.Document2 as Document
import function.ThrowingConsumer
import toast.ToastUtil

/** The scan page's handler of a saved scan; [target] holds the receiver. */
class ScanResultHandler(
  @JvmField val target: Any,
) : ThrowingConsumer<Pair<*, *>> {

  override fun accept(result: Pair<*, *>) {
    val activity = target as TakeDocPhotoActivity
    // A page that is already finishing gets no toast and no result.
    if (activity.isFinishing) return
    ToastUtil.makeSuccess(activity.applicationContext, 0, activity.getString(R.string.xd)).show()
    val data = Intent()
    // The pair must hold a Document first and a List second, or the casts throw
    // ClassCastException.
    data.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), (result.first as Document).id)
    data.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), (result.second as List<*>).size)
    activity.setResult(Activity.RESULT_OK, data)
    activity.finishPage()
  }
}
