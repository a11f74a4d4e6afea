/*
 * Click handler that opens the write-content screen from the grammar screen, with no extras and no
 * result expected back.
 */
package app.ai.handlers

import android.content.Intent
import android.view.View
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity

internal class GrammarWriteClickListener(private val activity: AiGrammarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, AiWriteContentDimActivity::class.java))
    }
}
