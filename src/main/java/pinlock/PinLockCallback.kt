package pinlock

import android.view.View
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.lock.PinLockActivity
import dramerex.fq0
import dramerex.g30
import dramerex.q01
import dramerex.y11
import dramerex.z81
import pininput.PinInputListener
import toast.ToastUtil

/**
 * Serves either a [g30] or a [PinLockActivity], depending on the constructor used.
 */
class PinLockCallback : z81, PinInputListener {
    val target: Any

    constructor(consentManager: g30) {
        target = consentManager
    }

    constructor(activity: PinLockActivity) {
        target = activity
    }

    override fun f(): y11 = y11.EOID

    override suspend fun s(): q01 {
        val info = g30.g(target as g30)
        val countryCode = info?.w()
        val updatedAt = info?.x()
        return q01(
            fq0(countryCode, updatedAt)
        )
    }

    override fun clearPinInput() {
        (target as PinLockActivity).subtitleView.text = ""
    }

    override fun onPinEntered(pin: String?) {
        val activity = target as PinLockActivity
        when (activity.step) {
            0 -> {
                activity.hint = pin
                activity.step = 1
                PinLockActivity.showError(activity, activity.getString(R.string.yr))
                activity.pinLockView.reset()
            }
            1 -> {
                if (activity.hint == pin) {
                    r1_2.a()
                    r1_2.h(activity.hint)
                    ToastUtil.makeText(activity.applicationContext, R.string.yv)
                        .show()
                    PinLockActivity.finishWithResult(activity)
                } else {
                    val hintStr = activity.getString(R.string.hy)
                    activity.subtitleView.visibility = View.VISIBLE
                    activity.subtitleView.text = hintStr
                    activity.step = 0
                    activity.pinLockView.reset()
                }
            }
        }
    }
}
