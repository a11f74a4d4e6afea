package androidx.appcompat.app

import com.nornezo.lorvetix.activity.CropBackClickListener

/** Runs the app's callback it was given, if any (kind 7: after the drive signed out); kind 4: the crop screen's
 * discard is confirmed, it closes (CropBackClickListener). */
class a_2(private val a: Any?, private val b: Int) : Runnable {
    override fun run() {
        if (b == 4) {
            (a as CropBackClickListener).activity.finish()
            return
        }
        (a as Function0<*>?)?.invoke()
    }
}
