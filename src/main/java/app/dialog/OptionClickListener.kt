/*
 * Dispatches a click by type. With 0, the IntroSheet target is dismissed and the click is logged.
 * Any other value treats target as AiCounterFragment: it shows a dialog whose positive action goes
 * to AiCounterAddListener, and then refreshes the fragment's empty state.
 */
package app.dialog

import android.view.View

import ai.ui.AiCounterAddListener
import ai.ui.AiCounterFragment
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.util.text.StringDecoder

class OptionClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (target as IntroSheet).dismiss()
                MiscUtil.logClickEvent(
                    StringDecoder.xorDecode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }

            else -> {
                val aiCounterFragment = target as AiCounterFragment
                // The second text argument is an empty string, so only the R.string.t1 title and
                // the OK and cancel labels are supplied.
                DialogUtils.showDialog(
                    aiCounterFragment.requireActivity(),
                    aiCounterFragment.getString(R.string.t1),
                    "",
                    aiCounterFragment.getString(android.R.string.ok),
                    aiCounterFragment.getString(android.R.string.cancel),
                    AiCounterAddListener(aiCounterFragment)
                )
                // This runs as soon as showDialog returns, without waiting for the user's answer.
                aiCounterFragment.updateEmptyState()
            }
        }
    }
}
