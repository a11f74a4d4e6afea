/*
 * Runs a two-step PIN entry on a PinLockActivity, keeping progress in the activity's step and hint
 * fields so each completed entry is judged against the one before.
 */
package pinlock

import android.view.View
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.lock.PinLockActivity
import com.andrognito.pinlockview.PinLockListener
import toast.ToastUtil

/**
 * Setting a PIN on a [PinLockActivity]: keyed in twice; the same PIN both times is saved as the lock.
 */
class PinLockCallback : PinLockListener {
    /**
     * Held as Any and cast to PinLockActivity in every callback, so any other type makes those
     * casts throw.
     */
    val target: Any

    constructor(activity: PinLockActivity) {
        target = activity
    }

    override fun onEmpty() {
        (target as PinLockActivity).subtitleView.text = ""
    }

    override fun onComplete(pin: String?) {
        val activity = target as PinLockActivity
        when (activity.step) {
            // First entry: the PIN is kept in hint and the pad is cleared for the confirming
            // entry; any step other than 0 or 1 does nothing.
            0 -> {
                activity.hint = pin
                activity.step = 1
                PinLockActivity.showError(activity, activity.getString(R.string.yr))
                activity.pinLockView.resetPinLockView()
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
                    activity.pinLockView.resetPinLockView()
                }
            }
        }
    }
}
