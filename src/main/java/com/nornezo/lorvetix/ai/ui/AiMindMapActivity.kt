package com.nornezo.lorvetix.ai.ui

import ai.TreeExporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.NodeVisitor
import ai.ui.list.MindNodeBinder
import app.ai.handlers.MindMapDialogAction
import app.ai.handlers.AiMindMapCopyCoroutine
import app.ai.handlers.LoadMindMapJob
import app.ai.handlers.MindMapCloseListener
import app.ai.handlers.MindMapInvoker
import app.ai.handlers.MindMapSaveHandler
import app.ai.handlers.MindMapSaveJob
import app.ai.handlers.MindMapSendListener
import app.ai.handlers.MindMapTextListener
import app.ai.handlers.NodeMatchCallback
import app.binding2.AiMindMapBinding
import app.data.entity.MindMap
import app.data.entity.MindMapItem
import app.peldalio.AdQuota
import app.peldalio.ChatGptService
import app.dialog.SimpleMessageSheet
import app.util.text.StringDecoder
import com.gyso.treeview.adapter.TreeViewAdapter
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.FinishAwareActivity
import com.nornezo.lorvetix.layer.data.db.entity.Values
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.sql.Date
import kotlin.jvm.internal.Ref
import com.gyso.treeview.model.NodeModel as TreeNode
import com.gyso.treeview.model.TreeModel as MindMapItemWrapper

/** The AI mind-map editor: a map's nodes as a tree; the AI adds child topics to a node; nodes are edited and saved. */
class AiMindMapActivity : FinishAwareActivity() {

    companion object {
        const val PLACEHOLDER_ID = -1

        @JvmField
        val EXTRA_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun collectDescendants(node: TreeNode<MindMapItem>, out: MutableList<TreeNode<MindMapItem>>) {
            for (child in node.children) {
                out.add(child)
                collectDescendants(child, out)
            }
        }
    }

    object Launcher {
        /** Opens the map with this id; [PLACEHOLDER_ID] starts a new map from a topic. */
        @JvmStatic
        fun launch(context: Context, id: Int) {
            val intent = Intent(context, AiMindMapActivity::class.java).putExtra(EXTRA_ID, id)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var binding: AiMindMapBinding
    var mindMap: MindMap? = null
    var editable = true
    private var model: MindMapItemWrapper<MindMapItem>? = null
    private lateinit var adapter: TreeViewAdapter<MindMapItem>

    /** Nodes written by the last save, and nodes deleted since. */
    val nodes = ArrayList<TreeNode<MindMapItem>>()
    val removedNodes = ArrayList<TreeNode<MindMapItem>>()

    fun getTreeModel(): MindMapItemWrapper<MindMapItem> = model!!

    fun setTreeModel(treeModel: MindMapItemWrapper<MindMapItem>) {
        model = treeModel
    }

    val treeData: MindMapItemWrapper<MindMapItem>
        get() = getTreeModel()

    fun getTreeAdapter(): TreeViewAdapter<MindMapItem> = adapter

    fun treeModel(): MindMapItemWrapper<MindMapItem> = getTreeModel()

    fun treeAdapter(): TreeViewAdapter<MindMapItem> = getTreeAdapter()

    fun requireBinding(): AiMindMapBinding = binding

    override fun initContent(bundle: Bundle?) {
        binding = AiMindMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ChatGptService.init(this)
        adapter = MindNodeBinder(MindMapDialogAction(this))
        binding.treeView.setAdapter(adapter)
        binding.backButton.setOnClickListener(MindMapCloseListener(this))
        binding.copyButton.setOnClickListener { lifecycleScope.launch(Dispatchers.IO, block = AiMindMapCopyCoroutine(this)) }
        binding.saveButton.setOnClickListener { save() }
        binding.titleView.setOnClickListener {
            DialogUtils.showInputDialog(this, getString(R.string.l6), mindMap?.name ?: "",
                getString(android.R.string.ok), getString(android.R.string.cancel), MindMapTextListener(this))
        }
        val id = intent.getIntExtra(EXTRA_ID, PLACEHOLDER_ID)
        if (id > 0) {
            runStartupTask()
            lifecycleScope.launch(Dispatchers.IO) { LoadMindMapJob(this@AiMindMapActivity, id).run() }
        } else {
            DialogUtils.showInputDialog(this, getString(R.string.mind_topic), "",
                getString(android.R.string.ok), getString(android.R.string.cancel), TopicCallback())
        }
    }

    /** A new map: its topic is the root node, which the AI expands at once. */
    fun startMap(topic: String) {
        val root = TreeNode(MindMapItem(0, 0, topic, -1, null, Date(System.currentTimeMillis())))
        setTreeModel(MindMapItemWrapper(root))
        adapter.treeModel = getTreeModel()
        binding.titleView.text = topic
        expandSubtree(root)
    }

    /** Asks the AI for the node's child topics and adds them, through the AI quota's gate (a rewarded ad). */
    fun expandSubtree(node: TreeNode<MindMapItem>) {
        AdQuota.showGatedAd(this, MindMapInvoker(this, node)) {
            SimpleMessageSheet(this, getString(R.string.a2y), getString(R.string.te)).show()
        }
    }

    fun editNode(node: TreeNode<MindMapItem>) {
        DialogUtils.showInputDialog(this, getString(R.string.mind_edit), node.value.title,
            getString(android.R.string.ok), getString(android.R.string.cancel), object : DialogUtils.InputCallback {
                override fun onInput(dialog: AlertDialogHandle, input: String) {
                    if (input.isNotEmpty()) MindMapSaveHandler(this@AiMindMapActivity, node).invoke(input, node.value.style ?: Values())
                }

                override fun onCancel(dialog: AlertDialogHandle) {}
            })
    }

    fun addChildNode(node: TreeNode<MindMapItem>) {
        DialogUtils.showInputDialog(this, getString(R.string.mind_add), "",
            getString(android.R.string.ok), getString(android.R.string.cancel), object : DialogUtils.InputCallback {
                override fun onInput(dialog: AlertDialogHandle, input: String) {
                    if (input.isEmpty()) return
                    val item = node.value
                    binding.treeView.editor.addChildNodes(node,
                        TreeNode(MindMapItem(0, item.mindMapId, input, item.id, null, Date(System.currentTimeMillis()))))
                }

                override fun onCancel(dialog: AlertDialogHandle) {}
            })
    }

    fun resetTreeLayout() {
        (binding.mindMapView.parent as View).scrollTo(0, 0)
        (binding.mindMapView.parent.parent as View).scrollTo(0, 0)
    }

    /** Scrolls the tree so that the node's card is in the middle of the screen. */
    fun focusNode(node: TreeNode<MindMapItem>) {
        val view = binding.treeView.getNodeView(node) ?: return
        val across = binding.mindMapView.parent as View
        val down = across.parent as View
        across.scrollTo(binding.mindMapView.left + binding.treeView.left + view.left + view.width / 2 - across.width / 2, 0)
        down.scrollTo(0, binding.mindMapView.top + binding.treeView.top + view.top + view.height / 2 - down.height / 2)
    }

    fun save() {
        val map = mindMap
        if (map == null || map.name.isEmpty()) {
            DialogUtils.showInputDialog(this, getString(R.string.l6), getTreeModel().rootNode.value.title,
                getString(android.R.string.ok), getString(android.R.string.cancel), MindMapSendListener(this))
            return
        }
        lifecycleScope.launch(Dispatchers.IO) { MindMapSaveJob(this@AiMindMapActivity, map.name).save() }
    }

    /** Writes the subtree's nodes of the map (new ones get their ids), parents first; drops the deleted ones. */
    fun refreshNodes(parentId: Int, node: TreeNode<MindMapItem>) {
        if (parentId < 0) {
            for (removed in removedNodes) {
                if (removed.value.id > 0) TreeExporter.auxStore.deleteById(removed.value.id)
            }
            removedNodes.clear()
        }
        val item = node.value
        item.mindMapId = mindMap!!.id
        item.parentId = parentId
        if (item.id <= 0) item.id = TreeExporter.auxStore.save(item).toInt()
        nodes.add(node)
        for (child in node.children) refreshNodes(item.id, child)
    }

    /** Hangs a loaded node under its parent (the parent first when it is not in the tree yet). */
    fun addNodeToTree(item: MindMapItem, all: List<MindMapItem>) {
        if (item.parentId < 0 || findNode(item) != null) return
        val parentItem = all.firstOrNull { it.id == item.parentId } ?: return
        addNodeToTree(parentItem, all)
        findNode(parentItem)?.addChildNodes(TreeNode(item))
    }

    @Suppress("UNCHECKED_CAST")
    fun findNode(item: MindMapItem): TreeNode<MindMapItem>? {
        val ref = Ref.ObjectRef<TreeNode<*>>()
        visitNodes(getTreeModel().rootNode, NodeMatchCallback(item, ref))
        return ref.element as TreeNode<MindMapItem>?
    }

    fun visitNodes(node: TreeNode<*>, visitor: NodeVisitor) {
        visitor.visit(node)
        for (child in node.children) visitNodes(child, visitor)
    }

    /** After the map's stored nodes were dropped (MindMapSetupCoroutine): [saved] writes the tree again. */
    fun refresh(saved: Boolean) {
        if (saved) lifecycleScope.launch(Dispatchers.IO) { MindMapSaveJob(this@AiMindMapActivity, mindMap!!.name).save() }
        adapter.refresh()
    }

    private inner class TopicCallback : DialogUtils.InputCallback {
        override fun onInput(dialog: AlertDialogHandle, input: String) {
            if (input.isEmpty()) finish() else startMap(input)
        }

        override fun onCancel(dialog: AlertDialogHandle) {
            finish()
        }
    }
}
