package save

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ai.handlers.RewriteUpdateCoroutine
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

/** Click lambda of the rewrite screen: kind 2 keeps the rewritten text in the notebook. */
class RewriteSaveClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as AiRewriteActivity
        val text = activity.binding.outputText.text.toString()
        if (TextUtils.isEmpty(text)) return
        activity.lifecycleScope.launch(Dispatchers.IO) { RewriteUpdateCoroutine(text)() }
        ToastUtil.makeText(activity, 0, activity.getString(R.string.a1f)).show()
    }
}
