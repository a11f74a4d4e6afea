package com.applovin.impl.mediation.ads

import android.app.Activity
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.ScanService
import kotlin.jvm.internal.Ref
import toast.ToastUtil

/**
 * Kind 2: the drive's interactive sign-in gave no account; tells so and runs the callback left in the reference.
 * Kind 3: "no" to recognizing the page again after the OCR languages changed on the result panel: the languages are kept.
 */
class m_2(private val kind: Int, private val a: Any?, private val b: Any) : Runnable {
    override fun run() {
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            ScanService.getInstance().setNames(a as List<String>)
            return
        }
        val activity = b as Activity
        ToastUtil.normal(activity, 0, activity.getString(R.string.cloud_action_failed)).show()
        ((a as Ref.ObjectRef<*>).element as Function0<*>?)?.invoke()
    }
}
