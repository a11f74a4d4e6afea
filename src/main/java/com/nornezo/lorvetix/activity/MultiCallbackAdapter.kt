/*
 * Adapts one target object to several callback interfaces. Each method casts target to the type it
 * needs: SettingsFragment, ManageMyFileActivity or AdListener. An instance therefore works only
 * for the callback that matches its target, and the other calls throw ClassCastException.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import ads.platform.AdListener
import app.util.text.StringDecoder
import com.allen.library.SuperTextView
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import app.scan.ui.SettingsFragment
import app.ui.FontManager

class MultiCallbackAdapter(
    val target: Any,
) : SuperTextView.e_2,
    OnUserEarnedRewardListener {

    override fun a() {
        val target = target as SettingsFragment
        val intent = Intent(target.activity, SelectFontActivity::class.java)
        // The currently selected font is passed along, and the choice returns to the fragment
        // under request code 6666.
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), FontManager.getSelectedFont())
        target.startActivityForResult(intent, 6666)
    }

    fun c(runnable: Runnable) {
        val target = target as ManageMyFileActivity
        // Hands the runnable to the activity's runOnUi instead of running it here.
        target.runOnUi(runnable)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val target = target as AdListener
        target.onRewarded()
    }

}
