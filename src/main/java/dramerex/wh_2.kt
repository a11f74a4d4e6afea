package dramerex

import android.view.View
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity

/** Click lambda of the rewrite screen: kind 1 clears the text to rewrite. */
class wh_2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as AiRewriteActivity).binding.etInput.setText("")
    }
}
