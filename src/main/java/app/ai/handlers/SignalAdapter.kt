/*
 * Serves two roles, depending on the constructor used. Built from the OCR activity, it applies
 * flash menu selections. Built from a SignalRequest, it answers z81's s and f. target keeps
 * whatever was passed in, and each method casts it to the type it needs. Calling a method on an
 * instance built from another type throws ClassCastException.
 */
package app.ai.handlers

import dramerex.fa3
import dramerex.q01
import dramerex.y11
import dramerex.z81
import android.content.Context
import ui.cardlist.ItemSelectListener
import ui.cardlist.ListItem
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.otaliastudios.cameraview.controls.Flash

class SignalAdapter private constructor(val target:Any) : z81,ItemSelectListener<ListItem> {
constructor(activity: OcrTakeTextActivity) : this(target = activity)
constructor(context: Context) : this(target = context)
constructor(signalRequest: SignalRequest) : this(target = signalRequest)
override fun onItemSelected(index: Int, item: ListItem) {
val activity:OcrTakeTextActivity = this.target as OcrTakeTextActivity
// Indexes 0 to 3 select AUTO, ON, OFF and TORCH, each with its own icon. Any other index changes
// nothing.
when (index) {
0 -> {
activity.binding.cameraLayout.cameraView.flash = Flash.AUTO
activity.binding.flashIcon.setImageResource(R.drawable.km)
}

1 -> {
activity.binding.cameraLayout.cameraView.flash = Flash.ON
activity.binding.flashIcon.setImageResource(R.drawable.ko)
}

2 -> {
activity.binding.cameraLayout.cameraView.flash = Flash.OFF
activity.binding.flashIcon.setImageResource(R.drawable.kn)
}

3 -> {
activity.binding.cameraLayout.cameraView.flash = Flash.TORCH
activity.binding.flashIcon.setImageResource(R.drawable.ou)
}
}
}

override suspend fun s(): q01 {
// Only the request's signalType is read, and it goes through fa3 into the returned q01.
return q01(fa3((target as SignalRequest).signalType))
 }
 override fun f(): y11 {
// This returns the same constant whatever target holds.
return y11.SCAR_SIGNAL_TYPE
 }
}
