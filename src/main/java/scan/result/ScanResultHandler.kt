package scan.result

import dramerex.cn0
import dramerex.en0
import dramerex.mm0
import dramerex.om0
import dramerex.q01
import dramerex.y11
import dramerex.yr_2
import dramerex.z81
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Pair
import app.util.text.StringDecoder
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznt
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import coroutines.ContinuationHandle
import entity.Document
import function.ThrowingConsumer
import toast.ToastUtil

/** Shared handler whose behaviour depends on the interface it is called through; [target] holds the receiver. */
class ScanResultHandler(
  @JvmField val target: Any,
) : OnFailureListener, z81, ThrowingConsumer<Pair<*, *>> {

  constructor(context: Context, deviceTierManager: cn0) : this(deviceTierManager)

  override fun accept(result: Pair<*, *>) {
    val activity = target as TakeDocPhotoActivity
    if (activity.isFinishing) return
    ToastUtil.makeSuccess(activity.applicationContext, 0, activity.getString(R.string.xd)).show()
    val data = Intent()
    data.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), (result.first as Document).id)
    data.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), (result.second as List<*>).size)
    activity.setResult(Activity.RESULT_OK, data)
    activity.finishPage()
  }

  override fun f(): y11 {
    return y11.DEVICE_TIER
  }

  override fun onFailure(e: Exception) {
    val activity = target as GmsDocumentScanningDelegateActivity
    activity.setResult(Activity.RESULT_CANCELED)
    activity.k(zznt.CANCELLED, 0)
    activity.finish()
  }

  override fun s(continuation: ContinuationHandle): Any {
    val deviceTierManager = target as cn0
    val providedTier = (deviceTierManager.b.get() as mm0).number
    val computedTier = deviceTierManager.a().number
    val flags = deviceTierManager.a
    val tierRef = deviceTierManager.c
    val processorTier: om0 =
      if (!(flags.a("gads:available_processors_tier:enabled", false, yr_2.b) as Boolean)) {
        om0.PROCESSOR_TIER_UNKNOWN
      } else {
        tierRef.set(deviceTierManager.a(Runtime.getRuntime().availableProcessors()))
        tierRef.get() as om0
      }
    return q01(en0(providedTier, computedTier, processorTier.number))
  }
}
