/*
 * Shows a loaded splash ad by adding a new RelativeLayout to the activity's content view and
 * passing it, with bidToken, to the inherited access object's show.
 */
package ads.splash

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import u4.SplashAdLoadParams
import v4.BaseMediationAd

class SplashAdPresenter(
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    loadParams: SplashAdLoadParams
) : BaseMediationAd(
    callback, loadParams
) {

    /**
     * Must be assigned before showAd runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String
    override fun showAd(context: Context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        val activity = context as Activity
        // With no access object the method returns before any container is added to the screen.
        val access = access ?: return
        val container = RelativeLayout(activity)
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        rootView.addView(container)
        access.show(container, bidToken)
    }
}
