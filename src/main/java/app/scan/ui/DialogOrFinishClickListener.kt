/*
 * Click listener with two modes. Mode 0 builds a wrap-content bottom-sheet MaterialDialog on the
 * ImageListFragment's activity, with a scrollable custom layout and OK and cancel buttons that
 * both feed one FileAddListener. Any other mode finishes the AiSummarizeActivity owner.
 */
package app.scan.ui

import android.view.View
import androidx.work.impl.model.o_2
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import com.nornezo.lib.util.TextInputHandler

class DialogOrFinishClickListener(private val owner: Any, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = owner as ImageListFragment
                // The fragment must be attached when clicked, because this nullable activity is
                // forced with !! below.
                val activity = fragment.activity
                val title = fragment.getString(R.string.t3)
                val okText = fragment.getString(android.R.string.ok)
                val cancelText = fragment.getString(android.R.string.cancel)
                val listener = FileAddListener(fragment)
                // Dialog with a custom layout and OK / cancel buttons
                val dialog = MaterialDialog(activity!!, BottomSheet(LayoutMode.WRAP_CONTENT))
                dialog.title(text = title)
                dialog.customView(R.layout.dt, scrollable = true)
                // OK hands the dialog to TextInputHandler with argument 0, and cancel hands it to
                // o_2, both built around the same listener.
                dialog.positiveButton(text = okText, click = { TextInputHandler(listener, 0)(it) })
                dialog.negativeButton(text = cancelText, click = { o_2(listener)(it) })
                dialog.show()
            }
            else -> {
                val activity = owner as AiSummarizeActivity
                activity.finish()
            }
        }
    }
}
