/*
 * Handles a button click by running one of three actions, chosen by the integer kind fixed at
 * construction. Each action casts the stored target to the type it expects. Kind 0 shares an OCR
 * result as JSON text. Kind 1 opens the mind map history screen. Any other value opens a text
 * dialog prefilled with a node's current text.
 */
package app.scan.ui

import android.content.Intent
import android.view.View
import json.JsonSerializer as JsonUtils
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapHistoryActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.soltanor.superad.SuperAd
import mindmap.ui.NodeEditCallback
import mindmap.ui.NodeStyleSheet

class ActionClickListener2 : View.OnClickListener {

    private val kind: Int
    private val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target of the wrong type for its kind is not caught at construction; it throws
                // ClassCastException here, on the first click.
                val resultFragment = target as OcrResultFragment
                val context = resultFragment.context
                val text = JsonUtils.toJson(resultFragment.ocrInfo)
                SuperAd.o()
                MiscUtil.shareText(context, text)
                return
            }
            1 -> {
                val toolsFragment = target as ToolsFragment
                toolsFragment.startActivity(
                    Intent(
                        toolsFragment.activity,
                        AiMindMapHistoryActivity::class.java
                    )
                )
                return
            }
            else -> {
                val nodeStyleSheet = target as NodeStyleSheet
                // The dialog gets a NodeEditCallback built from the same sheet, so the sheet it
                // reads from is the one passed on.
                DialogUtils.showTextDialog(
                    nodeStyleSheet.activity,
                    nodeStyleSheet.context.getString(R.string.l_),
                    nodeStyleSheet.getNodeText(),
                    nodeStyleSheet.context.getString(android.R.string.ok),
                    nodeStyleSheet.context.getString(android.R.string.cancel),
                    NodeEditCallback(nodeStyleSheet)
                )
                return
            }
        }
    }
}
