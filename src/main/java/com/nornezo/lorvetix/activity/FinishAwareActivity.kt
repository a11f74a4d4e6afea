package com.nornezo.lorvetix.activity

import ads.config.PrefKeyStrings
import ads.config.SettingsStrings
import com.soltanor.superad.SuperAd

// Hands the finish over to SuperAd; the activity really finishes in the callback.
abstract class FinishAwareActivity : BaseActivity() {
    final override fun finish() {
        val placement = PrefKeyStrings.finishAdPlacement
        val scene = javaClass.simpleName
        SuperAd.requestAd(placement, scene, SettingsStrings.finishAdMode) { _ -> super@FinishAwareActivity.finish() }
    }
}
