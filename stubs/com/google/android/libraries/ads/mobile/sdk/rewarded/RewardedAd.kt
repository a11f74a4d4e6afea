// Stand-in for Google's next-gen mobile ads SDK (not served here): the rewarded ad and its events; the reward is earned
// when the placeholder ad has been shown to its end (closed).
package com.google.android.libraries.ads.mobile.sdk.rewarded

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

interface RewardedAdEventCallback : StandInNetwork.FullScreenEvents

class RewardedAd private constructor(override val responseInfo: ResponseInfo?) : Ad, StandInNetwork.FullScreen {
    var adEventCallback: RewardedAdEventCallback? = null
    private var rewardListener: OnUserEarnedRewardListener? = null

    override fun events() = adEventCallback

    override fun completed() { rewardListener?.onUserEarnedReward(RewardItem(1, "reward")) }

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        rewardListener = listener
        StandInNetwork.show(activity, this)
    }

    fun destroy() { adEventCallback = null; rewardListener = null }

    companion object {
        @JvmStatic
        fun load(request: AdRequest, callback: AdLoadCallback<RewardedAd>) =
            StandInNetwork.load("rewarded", { RewardedAd(StandInNetwork.responseInfo()) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}

class RewardItem(val amount: Int, val type: String)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
