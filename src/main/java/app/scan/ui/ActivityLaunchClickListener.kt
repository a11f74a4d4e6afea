/*
 * Click listener that does nothing for mode 0; for any other mode it casts the target to
 * AiGrammarActivity and starts AiTextNotebookActivity from it.
 */
package app.scan.ui

import android.content.Intent
import android.view.View
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity

class ActivityLaunchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // 0 (FileListFragment's sign-out; FileListFragment is left out for good) dropped
            0 -> {}
            else -> {
                // A non-zero mode paired with a target of any other type throws ClassCastException
                // here.
                val context = target as AiGrammarActivity
                context.startActivity(Intent(context, AiTextNotebookActivity::class.java))
            }
        }
    }
}
