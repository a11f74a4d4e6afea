/*
 * Shows a bottom sheet of actions for one mind-map node and carries out the tapped one. onClick
 * reads the view id and calls the matching operation on the AiMindMapActivity reached through
 * host: focus, edit, add a child or sibling, delete, expand, reset or regenerate the map, or open
 * the style sheet. Both node and host must be assigned before any tap reaches onClick. Every tap
 * ends by dismissing the sheet, whichever branch ran.
 */
package mindmap.ui

import android.content.Context
import android.view.View
import androidx.credentials.playservices.j
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.gyso.treeview.model.NodeModel as TreeNode
import app.ai.handlers.MindMapSaveHandler
import app.ai.handlers.MindMapSetupCoroutine
import app.binding2.NodeMenuBinding
import app.data.entity.MindMapItem
import com.applovin.impl.gb_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NodeMenuSheet(
    context: Context
) : BottomSheetDialog(context), View.OnClickListener {

    /**
     * Being lateinit, reading node before it is assigned throws
     * UninitializedPropertyAccessException, so the caller sets it before showing the sheet.
     */
    lateinit  var node: TreeNode<MindMapItem>

    lateinit var host: j

    lateinit var binding: NodeMenuBinding

    override val lifecycle: Lifecycle
        get() =  LifecycleRegistry(this)

    /**
     * Both properties are copied into locals first, and each branch below compares against one
     * view id. A tap whose id matches none of them still falls through to the dismiss at the end.
     */
    override fun onClick( view: View) {
        val host: j = host
        val element: TreeNode<MindMapItem> = node

        val activity: AiMindMapActivity
        val viewId = view.id

        // The cast throws ClassCastException if host holds anything other than an
        // AiMindMapActivity, before any branch runs.
        activity = host.a as AiMindMapActivity

        if (R.id.zg === viewId) {
            activity.focusNode(element)
        } else if (R.id.os === viewId) {
            activity.editNode(element)
        } else if (R.id.z_ === viewId) {
            activity.addChildNode(element)
        } else if (R.id.za === viewId) {
            // The root has no parent to add to
            if (element !== activity.treeModel().rootNode) {
                // Adding a child to the parent places the new node beside the tapped one. The root
                // check above is what keeps this cast away from a missing parent.
                val parent = element.parent as TreeNode<MindMapItem>
                activity.addChildNode(parent)
            }
        } else if (R.id.zq === viewId) {
            // Record the node and all its descendants as removed, then drop it from the tree view
            val descendants = ArrayList<TreeNode<MindMapItem>>()
            AiMindMapActivity.collectDescendants(element, descendants)
            val items2 = activity.removedNodes
            // The descendants are added first and the node itself last, so the removed list holds
            // the whole subtree and not just its top.
            items2.addAll(descendants)
            items2.add(element)
            val editor = activity.requireBinding().treeView.getEditor()
            editor.removeNode(element)
            activity.treeAdapter().refresh()
        } else if (R.id.zp === viewId) {
            val map = activity.mindMap
            if (map != null) {
                // Regeneration only starts for a map with a non-negative id. It runs on
                // Dispatchers.IO inside the activity's lifecycleScope, so it ends when that scope
                // is cancelled.
                if (map.id >= 0) {
                    val scope = activity.lifecycleScope
                    scope.launch(
                        Dispatchers.IO,
                    ) { MindMapSetupCoroutine(activity).run() }
                }
            }
        } else if (R.id.zo === viewId) {
            activity.expandSubtree(element)
        } else if (R.id.uo === viewId) {
            activity.editNode(element)
        } else if (R.id.a0g === viewId) {
            activity.resetTreeLayout()
        } else if (R.id.a0i === viewId) {
            val node = activity.treeModel().rootNode
            activity.expandSubtree(node)
            activity.treeAdapter().refresh()
            // Posting queues this work on the tree view until after the expand and refresh above
            // have been handled.
            activity.requireBinding().treeView.post(gb_2(activity, 4))
        } else if (R.id.wz === viewId) {
            NodeStyleSheet(
                activity,
                element,
                MindMapSaveHandler(activity, element)
            ).show()
        }

        // Dismissal happens on every path, including the root guard and the missing-map guard,
        // where nothing else was done.
        this.dismiss()
    }
}
