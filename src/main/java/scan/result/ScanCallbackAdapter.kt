package scan.result

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import function.ThrowingConsumer
import toast.ToastUtil

/** The scan page's handler of a failed save; [target] holds the receiver. */
class ScanCallbackAdapter(
  @JvmField val target: Any,
) : ThrowingConsumer<Throwable> {

  override fun accept(error: Throwable) {
    val activity = target as TakeDocPhotoActivity
    ToastUtil.makeError(activity.applicationContext, 0, activity.getString(R.string.x_)).show()
  }
}
