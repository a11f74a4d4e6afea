/*
 * Shows a loaded splash ad by creating a new RelativeLayout, appending it to the activity's
 * content view and passing it to the ad's show call as its container.
 */
package app.mediation.mintegral

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

public class MintegralSplashAdapter(
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    params: SplashAdLoadParams
) : BaseMediationAd(callback, params) {

    override fun showAd(context: Context) {
        // The cast throws ClassCastException for any non-Activity context, such as an application
        // context, because the window is needed to reach the content view.
        val activity = context as Activity
        // When splashAd is null, no container is added and nothing is shown.
        splashAd?.let { mintegralSplashAd ->
            //  Construct the splashContainer
            val mSplashContainerView =
                RelativeLayout(activity)
            (
                activity
                    .window
                    .decorView
                    .findViewById(android.R.id.content) as ViewGroup
            ).addView(mSplashContainerView)
            //  Show a splash loading ad
            mintegralSplashAd.show(
                mSplashContainerView
            )
        }
    }
}
