/*
 * Contract for showing an ad in an Activity, reporting through a forwarder, and for dismissing it.
 */
package ads.platform

import ad.engine.CallbackForwarder
import admodel.FitMode
import android.app.Activity

interface AdPresenter {
    /** 执行展示，结果通过 [callback] 回传。 */
    fun show(activity: Activity, fitMode: FitMode, callback: CallbackForwarder)

    /** 主动 dismiss。 */
    fun dismiss()
}
