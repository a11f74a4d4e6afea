/*
 * Loads a stored mind map by id and rebuilds it as a tree for display. The map record and its flat
 * node list come from two separate stores. A root is picked, each node is attached through the
 * activity, and the title and tree adapter are then refreshed on the main thread.
 */
package app.ai.handlers

import action.MindMapPostAction
import ai.TreeExporter
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.text.StringDecoder
import com.gyso.treeview.model.TreeModel as MindMapItemWrapper
import com.gyso.treeview.model.NodeModel as TreeNode

/**
 * AI 导图模式：加载导图数据与构建树结构
 */
internal class LoadMindMapJob(
    private val activity: AiMindMapActivity,
    private val mapId: Int
) {

    suspend fun run() {
        val mainStore = TreeExporter.mainStore

        activity.mindMap = mainStore.get(mapId)

        val auxStore = TreeExporter.auxStore
        val flattenNodes = auxStore.getAll(mapId)
        for (n in flattenNodes) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            n.toString()
        }
        // 根节点没有父节点
        val rootNode = flattenNodes.firstOrNull { it.parentId < 0 }!!
        val root = TreeNode(rootNode)
        activity.setTreeModel(MindMapItemWrapper(root))
        for (node in flattenNodes) {
            activity.addNodeToTree(node, flattenNodes)
        }
        // The adapter receives the tree only here, after every node has been added, and then
        // refreshes once.
        withContext(Dispatchers.Main) {
            activity.hideLoading()
            activity.binding.titleView.text = activity.mindMap?.name ?: ""
            activity.getTreeAdapter().treeModel = activity.getTreeModel()
            activity.getTreeAdapter().refresh()

            activity.binding.mindMapView.post(MindMapPostAction(activity, 1))
        }
    }
}
