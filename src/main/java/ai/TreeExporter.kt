/*
 * Turns a mind map tree into text and asks ChatGptService about one node of it. buildTreeText
 * renders an indented outline under an underlined root title. buildPathText renders one line per
 * node, prefixed by that node's index path from the root. startExport builds the path text and the
 * target node's index path, wraps both in two chat messages through buildParams, and sends them in
 * the background. MindMapParseCallback receives the reply, and ErrorHandler turns a failure into
 * FailedResult.
 */
package ai

import android.content.Context
import app.peldalio.ChatGptService
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.ScanService
import app.data.dao.AuxStore
import app.data.dao.DocumentDao2 as MainStore
import app.util.text.StringDecoder
import app.data.entity.MindMapItem
import app.ai.handlers.MindMapResultHandler
import app.ai.handlers.MindMapSaveCallback
import com.aallam.openai.api.chat.ChatMessage
import java.util.Locale

/** A node of a mind map's tree (GysoTreeView's NodeModel), whatever its value. */
typealias TreeNode = com.gyso.treeview.model.NodeModel<*>

object TreeExporter {

    val template = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    lateinit var mainStore: MainStore

    lateinit var auxStore: AuxStore

    // Both stores are assigned when the object is first accessed, so reading them after that never
    // hits an uninitialized lateinit.
    init {
        mainStore = ScanService.getInstance().database.mainStore
        auxStore = ScanService.getInstance().database.auxStore
    }

    fun buildTreeText(
        tree: TreeNode
    ): String {
        val sb = StringBuffer()
        // Every node's item must be a MindMapItem, or the cast throws ClassCastException.
        sb.append((tree.item as MindMapItem).title + "\n")
        // Underlines the title with the decoded string repeated once per title character, so a
        // five-letter title gets five repeats.
        sb.append(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                .repeat((tree.item as MindMapItem).title.length) + "\n"
        )
        KV.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val children = tree.children

        children.forEach {
            // Root children start at level 0 with no indent, and each deeper level adds two
            // spaces, so a grandchild line reads as two spaces, then "- ", then its title.
            appendNode(0, it, tree, sb)
        }

        return sb.toString()
    }

    fun appendNode(
        level: Int,
        n: TreeNode,
        parent: TreeNode,
        sb: StringBuffer
    ) {
        // Recursion is depth-first in child order, so each subtree follows its own node line
        // directly.
        sb.append("  ".repeat(level) + "- " + (n.item as MindMapItem).title + "\n")
        n.children.forEach {
            appendNode(level + 1, it, parent, sb)
        }
    }

    fun buildPathText(
        tree: TreeNode
    ): String {
        val sb = StringBuffer()
        sb.append((tree.item as MindMapItem).title + "\n")

        val children = tree.children

        // The root line carries no index prefix. Each descendant line is its index path, then ":",
        // then its title.
        children.forEach {
            appendPath(it, tree, sb)
        }

        return sb.toString()
    }

    fun appendPath(
        n: TreeNode,
        parent: TreeNode,
        sb: StringBuffer
    ) {
        sb.append(
            indexPath(
                n,
                parent
            ) + ":" + (n.item as MindMapItem).title + "\n"
        )
        // parent is passed down unchanged and stays the root, so every index path is measured from
        // the root, not from the direct parent.
        n.children.forEach {
            appendPath(it, parent, sb)
        }
    }

    // Joins the 1-based positions of each ancestor step from n up to tree.
    fun indexPath(
        n: TreeNode,
        tree: TreeNode
    ): String {
        val list = mutableListOf<Int>()
        var p = n
        // For example, if n is the 2nd child of tree's 3rd child, the loop first records 2, then
        // puts 3 in front, giving [3, 2]. If n is tree itself, the list stays empty. If tree is
        // not an ancestor, the loop runs up to the top node.
        while (p.parent != null && p != tree) {
            val children = p.parent!!.children
            val indexOf = children.indexOfFirst { it == p }
            list.add(0, indexOf + 1)
            p = p.parent!!
        }
        return list.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun startExport(
        pageIndex: Int,
        activity: Context,
        n: TreeNode,
        tree: TreeNode,
        documentSaveCallback: MindMapSaveCallback,
        callback: MindMapResultHandler
    ) {
        // Any exception while building the text or starting the send goes to callback as
        // FailedResult instead of propagating.
        try {
            val pathText = buildPathText(tree)
            val indexPath = indexPath(n, tree)

            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The whole tree is sent as path text, and the target node is named only by its index
            // path within that text.
            val params = buildParams(activity, pathText, indexPath)
            ChatGptService.sendInBackground(
                tag,
                label,
                params,
                MindMapParseCallback(
                    pageIndex,
                    activity,
                    n,
                    tree,
                    documentSaveCallback,
                    callback
                ),
                ErrorHandler(callback)
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            callback.invoke(FailedResult())
        }
    }

    fun buildParams(
        context: Context,
        path: String,
        indexPath: String
    ): List<ChatMessage> {
        // The first message fills the template, putting the display language of the stored locale
        // setting in one placeholder and the node's index path in another. The second message
        // carries the numbered path text.
        return listOf(
            ChatGptService.buildTextMessage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                template
                    .replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        Locale(KvSettings.getStoredValue()).displayLanguage
                    )
                    .replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        indexPath
                    )
            ),
            ChatGptService.buildTextMessage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                path
            )
        )
    }

}
