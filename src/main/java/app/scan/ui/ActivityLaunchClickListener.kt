package app.scan.ui

import android.content.Intent
import android.view.View
import app.cloud.signin.CloudFileCache
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import com.nornezo.lorvetix.ai.ui.AiTextNotebookActivity
import com.nornezo.lib.util.MiscUtil
import com.unity3d.services.core.di.d3_2

class ActivityLaunchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as FileListFragment
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                CloudFileCache.getCurrentTask().signOut(fragment.activity as MainActivity, d3_2(1))
            }
            else -> {
                val context = target as AiGrammarActivity
                context.startActivity(Intent(context, AiTextNotebookActivity::class.java))
            }
        }
    }
}
