/*
 * Node visitor that passes each visited node to the container's c method and keeps no state
 * besides the container.
 */
package app.treeview;

import app.ads.NodeVisitor;
import app.ads.TreeNode;

import com.gyso.treeview.TreeViewContainer;

import java.io.Serializable;

public final class NodeToggler implements NodeVisitor, Serializable
{

    public final TreeViewContainer treeView;

    public NodeToggler(TreeViewContainer c)
    {
        treeView = c;
    }

    @Override
    public final void onNodeEvent(TreeNode node)
    {
        Object obj = TreeViewContainer.t;
        TreeViewContainer container = treeView;
        container.c(node);
    }
}
