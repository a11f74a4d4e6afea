package callbacks

import android.app.Activity
import android.view.View

/** Merged click lambda of the scan-text screen; kind 1 is its back button (the same button, tx, closes the summary screen). */
class ActivityKindClickListener(@JvmField val activity: Activity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
