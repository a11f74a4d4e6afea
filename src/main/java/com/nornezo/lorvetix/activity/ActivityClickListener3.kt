/*
 * Carries out one click action chosen by the id fixed at construction. Id 0 requests an ad for the
 * main screen, and id 1 finishes the counter activity. Any other id starts OCR text capture from
 * the translator activity. The target is typed only as BaseActivity and is cast in each branch, so
 * an id paired with the wrong activity throws ClassCastException.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import ads.config.PrefKeyStrings
import ads.config.SettingsStrings
import com.nornezo.lorvetix.ai.ui.AiCounterActivity
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.soltanor.superad.SuperAd
import app.scan.ui.ResultConsumer

class ActivityClickListener3(
    private val target: BaseActivity,
    private val _id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (_id) {
            0 -> showMainAd(target as MainActivity)
            1 -> closeCounter(target as AiCounterActivity)
            else -> {
                val activity = target as AiTranslatorActivity
                // The capture input carries a ResultConsumer bound to the translator activity, and
                // that activity's own launcher starts it.
                val input = OcrTakeTextActivity.OcrTakeTextInput(ResultConsumer(activity, 1))
                activity.launcher.launch(input)
            }
        }
    }

    private fun showMainAd(mainActivity: MainActivity) {
        SuperAd.requestAd(
            PrefKeyStrings.adUnitKey,
            "MainActivity",
            SettingsStrings.adSetting, androidx.lifecycle.o_2(mainActivity, 1)
        )
    }

    private fun closeCounter(counter: AiCounterActivity) {
        counter.finish()
    }
}
