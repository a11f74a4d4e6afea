package com.nornezo.lorvetix.activity

import com.nornezo.lorvetix.R
import toast.ToastUtil
import kotlin.jvm.functions.Function0

class MultiTaskRunnable(
    val target: Any,
    val kind: Int // selects which action run() performs on target
) : Runnable {

    constructor(function: Function0<*>) : this(function, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as CloudActivity
                activity.reloadFiles()
            }
            1 -> {
                val manageSignatureActivity = target as ManageSignatureActivity
                val appContext = manageSignatureActivity.applicationContext
                ToastUtil.create(appContext, 0, manageSignatureActivity.getString(R.string.id)).show()
            }
            // kind 2 (a threading.Waiter's wake) is not built: Waiter is not in the tree
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
