package app.curves

import android.content.Intent
import android.view.View
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity

/** Click lambda of the rewrite screen: kind 3 opens the notebook, where saved texts are kept. */
class NavigationClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as AiRewriteActivity
        activity.startActivity(Intent(activity, AiTextNotebookActivity::class.java))
    }
}
