/*
 * Serves as both a SuperTextView callback and a rewarded-ad listener for the object held in diff.
 * diff is cast only when a callback fires, so a wrong type fails there and not at construction.
 * a() fills a RateAppDialog.Builder from a SettingsFragment and builds the dialog from it, while
 * onUserEarnedReward forwards to an AdListener.
 */
package app.ads

import ads.platform.AdListener

import com.allen.library.SuperTextView
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.nornezo.lorvetix.R
import com.soltanor.superad.SuperAd


import app.dialog.RateAppDialog
import app.scan.ui.FeedbackSubmitListener
import app.scan.ui.NoOpCallback
import app.scan.ui.SettingsFragment
import app.util.text.StringDecoder

class ActionHandler(
    val diff: Any
) : SuperTextView.e_2, OnUserEarnedRewardListener {


    /**
     * Requires diff to be a SettingsFragment.
     */
    override fun a() {
        val fragment = diff as SettingsFragment

        SuperAd.resetTimers()
        val builder = RateAppDialog.Builder(fragment.getContext())
        // The !! calls throw NullPointerException if the fragment has no context or activity, so
        // this must run while it is attached.
        builder.icon = fragment.getContext()!!.getDrawable(R.mipmap.a3)
        builder.threshold = 4.0f
        builder.title = fragment.getString(R.string.a2t)
        builder.titleTextColor = android.R.color.black
        builder.message = fragment.getString(R.string.nt)
        builder.neutralText = fragment.getActivity()!!.getString(android.R.string.cancel)
        builder.neutralButtonColor = R.color.dm
        builder.confirmButtonColor = R.color.hx
        builder.rateHint = fragment.getString(R.string.a41)
        builder.feedbackHint = fragment.getString(R.string.kh)
        builder.confirmButtonText = fragment.getActivity()!!.getString(android.R.string.ok)
        builder.cancelButtonText = fragment.getActivity()!!.getString(android.R.string.cancel)
        builder.accentColor = R.color.aae
        // The store link is a decoded prefix joined to the app's own package name.
        builder.storeUrl = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + fragment.getActivity()!!.getPackageName()
        builder.neutralCallback = NoOpCallback()
        builder.submitListener = FeedbackSubmitListener(fragment)
        // Every builder field is set before this call, so the dialog is created with all of them.
        val rateAppDialog = RateAppDialog(builder.context, builder)
        rateAppDialog.show()
    }

    /**
     * The reward item is ignored; diff must be an AdListener here.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (diff as AdListener).onRewardEarned()
    }

}
