/*
 * Routes a click by the integer type fixed at construction. Type 0 closes a CloudActivity, type 1
 * forwards to SignatureActivity.onActionClick, and any other value starts a grammar check on the
 * text in an AiGrammarActivity.
 */
package com.nornezo.lorvetix.activity

import android.text.TextUtils
import android.view.View
import app.peldalio.AdQuota as InterstitialAdHelper
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import ai.ContentDims
import app.ai.handlers.GrammarCheckAction2
import toast.ToastUtil

/**
 * Generic click listener that dispatches by type
 */
class ActionClickListener(val target: BaseActivity, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // The target is cast to the activity expected for the type, so a mismatched pair
            // throws ClassCastException when the click happens.
            0 -> {
                (target as CloudActivity).finish()
            }
            1 -> {
                (target as SignatureActivity).onActionClick()
            }
            else -> {
                val activity = target as AiGrammarActivity
                val text = activity.binding.inputEdit.text.toString()
                // Empty input does nothing. When getUsedDims returns fewer than two entries, a
                // toast is shown instead of the check. Otherwise GrammarCheckAction2 is handed to
                // showAdThenRun.
                if (!TextUtils.isEmpty(text)) {
                    val used = ContentDims.getUsedDims(activity.applicationContext)
                    if (used.size < 2) {
                        ToastUtil.makeText(activity, 0, activity.getString(R.string.m7)).show()
                    } else {
                        InterstitialAdHelper.showAdThenRun(
                            activity,
                            GrammarCheckAction2(activity, text),
                            com.unity3d.ads.core.data.datasource.b_2(activity, 2)
                        )
                    }
                }
            }
        }
    }
}
