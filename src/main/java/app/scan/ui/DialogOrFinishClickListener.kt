package app.scan.ui

import android.view.View
import androidx.work.impl.model.o_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity
import com.nornezo.lib.util.TextInputHandler

class DialogOrFinishClickListener(private val owner: Any, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = owner as DocumentListFragment
                val activity = fragment.activity
                val title = fragment.getString(R.string.t3)
                val okText = fragment.getString(android.R.string.ok)
                val cancelText = fragment.getString(android.R.string.cancel)
                val listener = FileAddListener(fragment)
                // Dialog with a custom layout and OK / cancel buttons
                val dialog = z.c_2(activity!!, b0.c_2(z.b_2.WRAP_CONTENT))
                z.c_2.g(dialog, title, 1)
                d0.a_2.a(dialog, R.layout.dt, true, 42)
                z.c_2.f(dialog, null, okText, TextInputHandler(listener, 0), 1)
                z.c_2.e(dialog, cancelText, o_2(listener), 1)
                dialog.show()
            }
            else -> {
                val activity = owner as AiSummarizeActivity
                activity.finish()
            }
        }
    }
}
