/*
 * Builds and shows a bottom-sheet menu for a tapped mind-map tree node. invoke creates a
 * NodeMenuSheet and gives it the node and a host. It then inflates the menu layout and looks up
 * each child view by id into a NodeMenuBinding. Next it registers the sheet as the click listener
 * for the action views. Finally it renders the node's MindMapItem into the embedded card frame
 * before showing the sheet. The binding must be assigned before setContentView, because
 * setContentView reads binding.root.
 */
package app.ai.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.playservices.j
import androidx.viewbinding.ViewBindings
import ui.card.CardBinder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import app.binding2.CardFrameBinding
import app.binding2.NodeMenuBinding
import app.data.entity.MindMapItem
import mindmap.ui.NodeMenuSheet
import app.util.text.StringDecoder
import com.gyso.treeview.model.NodeModel as TreeNode

/**
 * Because this implements (TreeNode<MindMapItem>) -> Unit, an instance can be passed anywhere a
 * node callback is expected, and each call builds a new sheet.
 */
class MindMapDialogAction(private val activity: AiMindMapActivity) : (TreeNode<MindMapItem>) -> Unit {
    override fun invoke(treeNode: TreeNode<MindMapItem>) {
        val hostListener = j(activity)
        val bottomSheetDialog = NodeMenuSheet(activity)
        bottomSheetDialog.node = treeNode
        bottomSheetDialog.host = hostListener
        // The sheet's context is used, with no parent and attachToRoot false, so the root comes
        // back unattached until setContentView attaches it.
        val bottomSheetView =
            LayoutInflater.from(bottomSheetDialog.context).inflate(R.layout.dz, null, false)
        // Binds the sheet's views; missingId holds the id of the first view that is not found
        var missingId = R.id.os
        // Each lookup sets missingId first, so an early return@run null leaves the failing id
        // behind. For example, if R.id.wz is absent, missingId is R.id.wz when the block yields
        // null.
        val menuBinding: NodeMenuBinding? = run {
            val contentBinding = ViewBindings.findChildViewById<FrameLayout>(bottomSheetView, R.id.os)
                ?: return@run null
            missingId = R.id.uo
            val ivCondition = ViewBindings.findChildViewById<ImageView>(bottomSheetView, R.id.uo)
                ?: return@run null
            missingId = R.id.wd
            // This lookup's result is discarded, but a missing view still aborts the whole
            // binding.
            ViewBindings.findChildViewById<ImageView>(bottomSheetView, R.id.wd) ?: return@run null
            missingId = R.id.wz
            val ivCardConditionBackground = ViewBindings.findChildViewById<ImageView>(bottomSheetView, R.id.wz)
                ?: return@run null
            missingId = R.id.y6
            val mindMapCard = ViewBindings.findChildViewById<View>(bottomSheetView, R.id.y6)
                ?: return@run null
            // The y6 view is wrapped as a CardFrameBinding, and that binding later serves as
            // binding.cardFrame for rendering the item.
            val gridView = CardFrameBinding.bind(mindMapCard)
            missingId = R.id.z_
            val contentEdite = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.z_)
                ?: return@run null
            missingId = R.id.za
            val contentMove = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.za)
                ?: return@run null
            missingId = R.id.zg
            val contentMergeSplit = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.zg)
                ?: return@run null
            missingId = R.id.zo
            val contentSetEmoji = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.zo)
                ?: return@run null
            missingId = R.id.zp
            val contentDeleate = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.zp)
                ?: return@run null
            missingId = R.id.zq
            val contentCopy = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.zq)
                ?: return@run null
            missingId = R.id.a0g
            val contentSetColor = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.a0g)
                ?: return@run null
            missingId = R.id.a0i
            val contentSetBgColor = ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.a0i)
                ?: return@run null
            missingId = R.id.a0y
            ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.a0y) ?: return@run null
            missingId = R.id.a0z
            ViewBindings.findChildViewById<LinearLayout>(bottomSheetView, R.id.a0z) ?: return@run null
            missingId = R.id.ag8
            ViewBindings.findChildViewById<TextView>(bottomSheetView, R.id.ag8) ?: return@run null
            missingId = R.id.akx
            ViewBindings.findChildViewById<TextView>(bottomSheetView, R.id.akx) ?: return@run null
            missingId = R.id.anf
            val space = ViewBindings.findChildViewById<View>(bottomSheetView, R.id.anf)
                ?: return@run null
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            NodeMenuBinding(
                bottomSheetView as ConstraintLayout,
                contentBinding,
                ivCondition,
                ivCardConditionBackground,
                gridView,
                contentEdite,
                contentMove,
                contentMergeSplit,
                contentSetEmoji,
                contentDeleate,
                contentCopy,
                contentSetColor,
                contentSetBgColor,
                space
            )
        }
        // On failure, the resource name of missingId ends the exception message, so the crash
        // names the view that was not found.
        if (menuBinding == null) {
            val resourceName = bottomSheetView.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        // This assignment has to come before the next line, which reads binding.root.
        bottomSheetDialog.binding = menuBinding
        bottomSheetDialog.setContentView(bottomSheetDialog.binding.root)
        // The sheet is the single OnClickListener for all eleven views registered below.
        bottomSheetDialog.binding.contentEdite.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentMove.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentMergeSplit.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentCopy.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentSetEmoji.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentSetBgColor.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentDeleate.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentSetColor.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.ivCondition.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.ivCardConditionBackground.setOnClickListener(bottomSheetDialog)
        bottomSheetDialog.binding.contentBinding.setOnClickListener(bottomSheetDialog)
        // A null data value makes this non-null cast throw.
        val mindMapItem = treeNode.data as MindMapItem
        val gridTag = bottomSheetDialog.binding.cardFrame.root
        CardBinder.bindCard(mindMapItem, gridTag)
        // show comes last, so the sheet appears only after its views, listeners and card content
        // are in place.
        bottomSheetDialog.show()
    }
}
