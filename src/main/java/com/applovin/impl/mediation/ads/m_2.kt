package com.applovin.impl.mediation.ads

import android.app.Activity
import com.nornezo.lorvetix.R
import kotlin.jvm.internal.Ref
import toast.ToastUtil

/** Kind 2: the drive's interactive sign-in gave no account; tells so and runs the callback left in the reference. */
class m_2(private val kind: Int, private val a: Ref.ObjectRef<*>, private val b: Activity) : Runnable {
    override fun run() {
        ToastUtil.normal(b, 0, b.getString(R.string.cloud_action_failed)).show()
        (a.element as Function0<*>?)?.invoke()
    }
}
