package scan.result

import dramerex.qr3
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import executors.TaskExecutor
import function.ThrowingConsumer
import futures.TaskCallback
import toast.ToastUtil

/** Shared callback whose behaviour depends on the interface it is called through; [target] holds the receiver. */
class ScanCallbackAdapter(
  @JvmField val target: Any,
) : ActivityResultCallback<ActivityResult>, TaskCallback<Any?>, ThrowingConsumer<Throwable> {

  override fun accept(error: Throwable) {
    val activity = target as TakeDocPhotoActivity
    ToastUtil.makeError(activity.applicationContext, 0, activity.getString(R.string.x_)).show()
  }

  override fun onActivityResult(activityResult: ActivityResult) {
    val activity = target as GmsDocumentScanningDelegateActivity
    val processor = ScanProcessor(activity.applicationContext)
    val resultCode = activityResult.resultCode
    val data = activityResult.data
    val source = TaskCompletionSource<Any?>()
    val task = ScanTask(processor, resultCode, data, source)
    TaskExecutor.INSTANCE.execute(task)
    source.task.addOnSuccessListener(ScanSuccessHandler(activity))
      .addOnFailureListener(ScanResultHandler(activity))
  }

  override fun onFailure(e: Throwable) {
    val callback = target as qr3
    callback.a(e)
    callback.a()
  }

  override fun onSuccess(p0: Any?) {
    (target as qr3).a()
  }
}
