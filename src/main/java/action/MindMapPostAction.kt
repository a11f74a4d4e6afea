package action

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity

/** Posted to the mind-map view once its tree is laid out; kind 1 brings the tree back to its start position. */
class MindMapPostAction(private val activity: AiMindMapActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.resetTreeLayout()
        }
    }
}
