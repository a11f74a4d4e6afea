/*
 * One click listener class serves three screens, and the constructor's type code decides how the
 * untyped target is cast and which action runs. A target whose class does not match its type code
 * fails with a ClassCastException at click time, not when the listener is built.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.view.View
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lib.util.MiscUtil
import app.scan.ui.HomeFragment
import app.util.text.StringDecoder
import app.ai.handlers.AiSummarizeTextConsumer

/**
 * Shared View.OnClickListener; [type] picks the action:
 *   0    -> WifiTransferActivity click handler   (target = activity)
 *   1    -> opens SearchPhoneActivity            (target = fragment)
 *   else -> launches OCR text capture            (target = activity)
 */
class ClickRouter(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as WifiTransferActivity
                activity.onTransferClick()
            }
            1 -> {
                val f = target as HomeFragment
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val i = Intent(f.activity, SearchPhoneActivity::class.java)
                i.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // f.activity is nullable, so the !! throws if the fragment has been detached by
                // the time of the click.
                f.activity!!.startActivity(i)
            }
            else -> {
                val activity = target as AiSummarizeActivity
                // The OCR result is handed to an AiSummarizeTextConsumer bound to the same
                // activity.
                activity.ocrLauncher.launch(OcrTakeTextActivity.CropRequest(AiSummarizeTextConsumer(activity)))
            }
        }
    }
}
